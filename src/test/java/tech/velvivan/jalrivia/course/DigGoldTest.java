package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.lanriria.AttentionProgressShape;
import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The dig-gold game (/course/dig_gold_game), opened through CourseService for its game key, as a course's start opens it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DigGoldTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        Drive.stopBackend(backend);
    }

    @Test
    public void attentionDigsTheGoldLevelByLevelAndTheEndUploadsTheRecordAndShowsTheResult() throws Exception {
        // the gear and the big excavator turn without end: frames at their own pace, as on a device
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        LanriRiaGameActivity page = Drive.openGame(LanriRiaGameActivity.class, "neuralfeedback-quarts-3-013", 9L, "挖金子", 60, "");

        // the car drives in (3 s), then the training starts on its own, on level 1 with the switch mask playing
        assertFalse(page.isTrainingStarted());
        until(page::isTrainingStarted);
        assertEquals(1, page.level);
        LottieAnimationView switchMask = page.findViewById(R.id.switch_mask);
        LottieAnimationView tool = page.findViewById(R.id.tool_view);
        assertEquals(View.VISIBLE, switchMask.getVisibility());
        // the mask's end hides it and sets the tool digging
        until(() -> switchMask.getVisibility() == View.INVISIBLE);
        until(tool::isAnimating);

        // attention 40: the bar and its value follow, the gear turns faster; the tool's next pass is on level 3
        MainScreenTest.dart("focus", "40");
        idle(100);
        assertEquals("40%", ((TextView) page.findViewById(R.id.tv_attention_value)).getText().toString());
        assertEquals(40.0, ((AttentionProgressShape) page.findViewById(R.id.attention_progress)).getAttention(), 0.001);
        assertEquals(2.3f, ((LottieAnimationView) page.findViewById(R.id.gear)).getSpeed(), 0.001f);
        assertFalse(page.isExcavatorStarted());
        until(() -> page.level == 3);

        // attention 80: the big excavator comes in and digs; the level goes to 5
        MainScreenTest.dart("focus", "80");
        idle(100);
        assertTrue(page.isExcavatorStarted());
        assertTrue(((LottieAnimationView) page.findViewById(R.id.big_excavator)).isAnimating());
        until(() -> page.level == 5);

        // the minute runs out: the car drives off, the record goes up and the result shows its score
        for (int i = 0; i < 60 && !page.getCourseViewModel().getAttentionValues().isEmpty() && page.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals("training", record.get("kind").getAsString());
        assertEquals(9L, record.get("entityId").getAsLong());
        TextView score = ShadowDialog.getLatestDialog().findViewById(R.id.text_score);
        assertEquals(String.valueOf(record.get("score").getAsInt()), score.getText().toString());
    }
}
