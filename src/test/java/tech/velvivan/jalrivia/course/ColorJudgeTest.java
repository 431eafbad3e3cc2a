package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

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
import tech.velvivan.jalrivia.course.dimension.color.ColorJudgeActivity;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The colour-word game (/course/color_judge), opened through CourseService for its game key. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ColorJudgeTest {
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
        ColorJudgeActivity game = Drive.openGame(ColorJudgeActivity.class, "focus-dimension-selective-2-01", 9L, "颜色判断", 60, "");
        idle(500);

        // the first time, the guide shows a red 红 and its 是 button; the button starts the game
        assertFalse(game.isTrainingStarted());
        assertEquals("红", game.btnQuestion.getText().toString());
        GuideDialogFragment guide = (GuideDialogFragment) game.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment");
        guide.overlayView.performClick();
        idle(500);
        assertTrue(game.isTrainingStarted());

        // a right answer (是 when the word's colour is its meaning, else 否) raises the score, a wrong one lowers it
        for (int i = 0; i < 3; i++) {
            (game.questionColor == game.answerColor ? game.btnPositive : game.btnNegative).performClick();
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        assertEquals(3, (int) game.getViewModel().counter.getValue());
        assertEquals("得分：3", game.tvScore.getText().toString());
        (game.questionColor == game.answerColor ? game.btnNegative : game.btnPositive).performClick();
        idle(1000);
        assertEquals(2, (int) game.getViewModel().counter.getValue());

        // the minute runs out: the record goes up with the attention and the result shows the game's score
        for (int i = 0; i < 60 && game.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        android.widget.TextView score = ShadowDialog.getLatestDialog().findViewById(tech.velvivan.jalrivia.full.R.id.text_score);
        assertEquals("2", score.getText().toString());
    }
}
