package tech.velvivan.jalrivia.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.WindowManager;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.base.dialog.CommonDialog;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.training.ui.activity.PomodoroActivity;
import tech.velvivan.jalrivia.training.ui.widget.PomodoroTimer;

/** The Pomodoro (/training/pomodoro): its countdown with the ongoing notification, pause and resume, and the exit dialog. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PomodoroTest {
    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false); // Robolectric keeps it between tests
    }

    @Test
    public void thePomodoroCountsDownInItsNotificationPausesResumesAndAsksBeforeItCloses() throws Exception {
        // the wave ball's animation runs without end: frames at their own pace, as on a device
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/training/pomodoro").navigation();
        PomodoroActivity page = Robolectric.buildActivity(PomodoroActivity.class, Drive.next()).setup().get();
        PomodoroTimer timer = page.findViewById(R.id.pomodoro_timer);
        Button start = page.findViewById(R.id.btn_start_timer);
        NotificationManager notifications = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("20:00", shownTime(timer));

        // start: the dial counts down and the ongoing notification shows the time left
        start.performClick();
        idle(3000);
        assertTrue(timer.isCountingDown());
        assertEquals("19:57", shownTime(timer));
        assertEquals(page.getString(R.string.training_finish), start.getText().toString());
        Notification ongoing = shadowOf(notifications).getNotification(1818);
        assertEquals(page.getString(R.string.training_time_remaining_with_format, "19:57"), text(ongoing));
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // pause: the countdown stops where it was and the notification says how long it ran
        timer.stopTimer();
        idle(2000);
        assertFalse(timer.isCountingDown());
        assertEquals("19:57", shownTime(timer));
        assertEquals(page.getString(R.string.training_pomodoro_finished, "00:03"), text(shadowOf(notifications).getNotification(1818)));
        assertEquals(0, shadowOf(notifications).getNotification(1818).flags & Notification.FLAG_ONGOING_EVENT);

        // resume: the start button goes on from there (it takes one click a second, by the wall clock)
        Thread.sleep(1100);
        start.performClick();
        idle(2000);
        assertEquals("19:55", shownTime(timer));
        assertEquals(page.getString(R.string.training_time_remaining_with_format, "19:55"), text(shadowOf(notifications).getNotification(1818)));

        // back asks first: continue keeps counting, confirm closes the screen
        page.onBackPressed();
        idle(100);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof CommonDialog && exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertFalse(exit.isShowing());
        assertFalse(page.isFinishing());
        assertEquals("19:54", shownTime(timer));
        page.onBackPressed();
        idle(100);
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.training_confirm_exit), exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(page.isFinishing());
    }

    /** The time the dial draws. */
    private static String shownTime(PomodoroTimer timer) {
        List<String> texts = new ArrayList<>();
        timer.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts.get(0);
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
