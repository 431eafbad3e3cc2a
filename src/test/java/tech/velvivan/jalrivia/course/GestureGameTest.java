package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.data.DataStore;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import dialog.guide.GuideDialogFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.dimension.gesture.GestureGameActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The gesture game (/course/gesture_game), opened through CourseService for its game key, as a course's start opens it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GestureGameTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        ShadowChoreographer.setPaused(false);
        Drive.stopBackend(backend);
    }

    private GestureGameActivity open() {
        DataStore.classCache.buildResultPostcard("focus-dimension-distributive-1-02", TrainingType.TRAINING, PromoteType.FOCUS,
                EvaluationType.COURSE, "", 9L, "双手手势", "", 60, "", true, "", "", false, 0).navigation();
        return Robolectric.buildActivity(GestureGameActivity.class, next()).setup().get();
    }

    /** A finger drawn through POINTS (x, y pairs) on VIEW. */
    private static void draw(View view, float... points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, points[i], points[i + 1], 0));
        }
    }

    /** Both ways of the side's gesture: a swipe left and right, or three quarters of a circle each way; one is the asked one. */
    private static void drawBothWays(View view, boolean rotation) {
        float w = view.getWidth(), h = view.getHeight(), r = Math.min(w, h) / 3;
        for (int way = -1; way <= 1; way += 2) {
            if (!rotation) {
                draw(view, w / 2 - way * w * 0.4f, h / 2, w / 2, h / 2, w / 2 + way * w * 0.4f, h / 2);
            } else {
                float[] points = new float[2 * 11];
                for (int i = 0; i <= 10; i++) {
                    double a = way * i * Math.toRadians(30);
                    points[2 * i] = w / 2 + (float) (r * Math.cos(a));
                    points[2 * i + 1] = h / 2 + (float) (r * Math.sin(a));
                }
                draw(view, points);
            }
        }
    }

    @Test
    public void bothHandsDrawTheirGesturesForPointsTheMinuteEndsItWithTheRecordAndTheGuideShowsOnce() throws Exception {
        MainScreenTest.dart("headbandState", "contacted");
        GestureGameActivity game = open();
        idle(500);
        // the first time the guide shows and the game waits for it
        GuideDialogFragment guide = (GuideDialogFragment) game.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment");
        assertFalse(game.isTrainingStarted());
        guide.getView().findViewById(R.id.iv_guide_skip).performClick();
        idle(500);
        assertTrue(game.isTrainingStarted());

        // each gesture drawn the asked way fills a fifth of its side (the other way does nothing);
        // a round is both sides full: 3 points, then both bars start again
        View left = game.findViewById(R.id.left_gesture_detector), right = game.findViewById(R.id.right_gesture_detector);
        ProgressBar leftBar = game.findViewById(R.id.progress_left_gesture_game);
        ProgressBar rightBar = game.findViewById(R.id.progress_right_gesture_game);
        for (int i = 1; i <= 5; i++) {
            drawBothWays(left, false);
            drawBothWays(right, true);
            MainScreenTest.dart("focus", "80");
            idle(400);
            assertEquals(i < 5 ? 20 * i : 100, leftBar.getProgress());
            assertEquals(i < 5 ? 20 * i : 100, rightBar.getProgress());
        }
        assertEquals("得分：3", ((TextView) game.findViewById(R.id.tv_score_gesture_game)).getText().toString());
        idle(200);
        assertEquals(0, leftBar.getProgress());

        // the course's minute runs out: the record (its attention) goes up and the result shows the game's score
        for (int i = 0; i < 60 && game.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        assertEquals("3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_score)).getText().toString());

        // the next time the game starts without its guide
        GestureGameActivity again = open();
        idle(500);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment"));
        assertTrue(again.isTrainingStarted());
    }
}
