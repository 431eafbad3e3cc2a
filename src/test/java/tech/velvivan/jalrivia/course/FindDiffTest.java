/*
 * Plays the find-difference game end to end against a backend started with a logged-in teacher
 * before each test and stopped after it. The game opens for entity 9 with a 60-second course, the
 * guide is tapped through, then grid cells are tapped while attention 80 is fed in, and the minute
 * is run down. With the main looper paused, queued UI work runs only while the test idles or
 * waits, so each step idles before checking.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
import tech.velvivan.jalrivia.course.dimension.diff.FindDiffActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The find-difference game (/course/find_diff), opened through CourseService for its game key. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FindDiffTest {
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
    public void tappingTheOddCellScoresAndTheMinutesEndUploadsTheRecord() throws Exception {
        FindDiffActivity game = Drive.openGame(FindDiffActivity.class, "focus-dimension-observational-1-01", 9L, "找不同", 60, "");
        // Gives the guide dialog fragment time to be added before it is looked up by tag.
        idle(500);

        // the guide shows first; tapping its picture through starts the game
        assertFalse(game.isTrainingStarted());
        GuideDialogFragment guide = (GuideDialogFragment) game.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment");
        guide.findCachedView(R.id.iv_guide_background).performClick();
        idle(500);
        assertTrue(game.isTrainingStarted());

        // tapping the odd cell raises the score (and a new question comes), tapping another lowers it
        RecyclerView grid = game.findViewById(R.id.list_find_diff);
        assertEquals(9, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Read again on each pass, since a correct tap brings a new question whose odd cell
            // may sit elsewhere.
            int odd = game.adapter.game.currentItem.itemPosition;
            grid.findViewHolderForAdapterPosition(odd).itemView.findViewById(R.id.item_game).performClick();
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        assertEquals(3, (int) game.getViewModel().counter.getValue());
        assertEquals("得分：3", ((TextView) game.findViewById(R.id.tv_score_find_diff)).getText().toString());
        // Adding one and wrapping by the grid's 9 cells picks a cell that is never the odd one; an
        // odd cell at 8 gives 0. Tapping it takes the counter from 3 to 2.
        int other = (game.adapter.game.currentItem.itemPosition + 1) % 9;
        grid.findViewHolderForAdapterPosition(other).itemView.findViewById(R.id.item_game).performClick();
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
        // The uploaded score is the fed attention of 80, while the dialog below shows the game's
        // own counter of 2.
        assertEquals(80, record.get("score").getAsInt());
        TextView score = ShadowDialog.getLatestDialog().findViewById(R.id.text_score);
        assertEquals("2", score.getText().toString());
    }
}
