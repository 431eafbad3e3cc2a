/*
 * Runs the red/blue game end to end under Robolectric's paused looper, with a local backend
 * holding a teacher that is started before the test and stopped after it. The game is opened for
 * its game key, entity 9 and 60 seconds. The test passes the guide, clicks answer buttons while
 * MainScreenTest.dart feeds attention values, and moves the clock on with Drive.idle. It then
 * waits for the result dialog and checks both the uploaded record and the shown score.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import app.color.feedback.ColorGameItem;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import dialog.guide.GuideDialogFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.dimension.color.RedBlueActivity;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The red/blue game (/course/red_blue), opened through CourseService for its game key. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedBlueTest {
    /**
     * Each test gets its own backend, and the uploaded record is read back out of its records map.
     */
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void answersScoreAndTheMinutesEndUploadsTheRecordAndShowsTheResult() throws Exception {
        // Entity 9 is checked against the record's entityId later, and 60 matches the one-second
        // loop bound that waits out the game.
        RedBlueActivity game = Drive.openGame(RedBlueActivity.class, "focus-dimension-conversion-1-01", 9L, "红蓝", 60, "");
        // With the looper paused, nothing posted runs until idled, so the guide fragment exists
        // only after this wait.
        idle(500);

        // the first time, the guide shows; tapping its picture through starts the game
        assertFalse(game.isTrainingStarted());
        GuideDialogFragment guide = (GuideDialogFragment) game.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment");
        guide.findCachedView(tech.velvivan.jalrivia.full.R.id.iv_guide_background).performClick();
        idle(500);
        assertTrue(game.isTrainingStarted());

        // tapping the button of the word's ink raises the score, the button of its meaning (when they differ) does not
        android.view.View red = game.findViewById(tech.velvivan.jalrivia.full.R.id.btn_red);
        android.view.View blue = game.findViewById(tech.velvivan.jalrivia.full.R.id.btn_blue);
        // The ink colour is read again on each round, because each answer brings a new word.
        for (int i = 0; i < 3; i++) {
            (game.getInkColor() == ColorGameItem.RED ? red : blue).performClick();
            // Attention 80 is what the uploaded record carries as its score.
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        assertEquals(3, (int) game.getViewModel().counter.getValue());
        assertEquals("得分：3", ((android.widget.TextView) game.findViewById(tech.velvivan.jalrivia.full.R.id.tv_score_red_blue)).getText().toString());
        (game.getInkColor() == ColorGameItem.RED ? blue : red).performClick();
        idle(1000);
        // The wrong tap takes the counter from 3 to 2.
        assertEquals(2, (int) game.getViewModel().counter.getValue());

        // the minute runs out: the record goes up with the attention and the result shows the game's score
        for (int i = 0; i < 60 && game.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        // The backend holds only this game's record, so its first value is the one just uploaded.
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        android.widget.TextView score = ShadowDialog.getLatestDialog().findViewById(tech.velvivan.jalrivia.full.R.id.text_score);
        // The dialog shows the counter, 2, while the record's score is the attention, 80.
        assertEquals("2", score.getText().toString());

        // outside an evaluation, 下一步 then 继续训练 closes the finished game
        ShadowDialog.getLatestDialog().findViewById(tech.velvivan.jalrivia.full.R.id.btn_score_continue).performClick();
        ShadowDialog.getLatestDialog().findViewById(tech.velvivan.jalrivia.full.R.id.btn_reward_continue_training).performClick();
        idle(500);
        // The second click closes the dialog's reward step, and the activity is then finishing.
        assertTrue(game.isFinishing());
    }
}
