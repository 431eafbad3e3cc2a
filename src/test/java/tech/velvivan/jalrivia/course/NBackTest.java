package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import dialog.guide.GuideDialogFragment;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.dimension.nback.NBackActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The n-back face game (/course/n_back), opened through CourseService for its game key. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NBackTest {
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
    public void answersAgainstTheFaceTwoBackScoreAndTheMinutesEndUploadsTheRecord() throws Exception {
        NBackActivity game = Drive.openGame(NBackActivity.class, "focus-dimension-continuous-2-01", 9L, "人脸", 60, "");
        idle(500);

        // the guide shows first; tapping its picture through starts the game
        assertFalse(game.isTrainingStarted());
        GuideDialogFragment guide = (GuideDialogFragment) game.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment");
        guide.findCachedView(R.id.iv_guide_background).performClick();
        idle(500);
        assertTrue(game.isTrainingStarted());

        // two faces show without buttons (the game waits in real time), the buttons come with the third; faces come from the level's group
        View match = game.findViewById(R.id.btn_match_n_back);
        View mismatch = game.findViewById(R.id.btn_mismatch_n_back);
        assertEquals(View.INVISIBLE, match.getVisibility());
        MainScreenTest.dart("focus", "80");
        until(() -> match.getVisibility() == View.VISIBLE);
        assertEquals(3, game.getShownFaces().size());
        assertTrue(java.util.Arrays.stream(app.course.nback.ResourceIds.groupTwoIds).anyMatch(id -> id == game.getShownFaces().get(0)));

        // answering whether the face is the one two back raises the score, a wrong answer lowers it; each answer brings the next face
        for (int i = 0; i < 4; i++) {
            List<Integer> faces = game.getShownFaces();
            int shown = faces.size();
            boolean same = faces.get(shown - 1).equals(faces.get(shown - 3));
            (same == (i < 3) ? match : mismatch).performClick();
            MainScreenTest.dart("focus", "80");
            until(() -> game.getShownFaces().size() == shown + 1 && match.isEnabled());
        }
        assertEquals(2, (int) game.getViewModel().counter.getValue());
        assertEquals("得分：2", ((TextView) game.findViewById(R.id.tv_score_n_back)).getText().toString());

        // the minute runs out: the record goes up with the attention and the result shows the game's score
        for (int i = 0; i < 60 && game.isTrainingStarted(); i++) {
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        TextView score = ShadowDialog.getLatestDialog().findViewById(R.id.text_score);
        assertEquals("2", score.getText().toString());
    }
}
