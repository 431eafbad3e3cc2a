/*
 * Plays the square memory game through all seven levels. Each level shows its targets, hides them,
 * and is then answered by tapping the targets back while attention 80 is sent. Level one also
 * takes a wrong tap, which changes only the hint. The test mirrors the per-level points in its
 * expected score and checks the result dialog and the record. A second open then shows that the
 * guide is skipped once it has been seen.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.DataStore;
import app.game.square.ui.SquareGameAdapter;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import dialog.guide.GuideDialogFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.dimension.square.SquareGameActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The square memory game (/course/square_game), opened through CourseService for its game key, as a course's start opens it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SquareGameTest {
    /**
     * The backend is rebuilt for each test, so the records map starts with only this test's
     * uploads.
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

    /**
     * Navigates the result postcard for the game key with entity 9 and 60 seconds, then builds the
     * activity from the intent Drive.next() takes. The test calls this twice to see the guide's
     * second-run behaviour.
     */
    private SquareGameActivity open() {
        DataStore.classCache.buildResultPostcard("focus-dimension-continuous-3-01", TrainingType.TRAINING, PromoteType.FOCUS,
                EvaluationType.COURSE, "", 9L, "方块记忆", "", 60, "", true, "", "", false, 0).navigation();
        return Robolectric.buildActivity(SquareGameActivity.class, next()).setup().get();
    }

    /**
     * Reads a view's text, assuming the id belongs to a TextView.
     */
    private static String text(SquareGameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void theSquaresShownAreTappedBackLevelBySevenLevelsEndTheGameWithTheRecordAndTheGuideShowsOnce() throws Exception {
        // The headband state is set before opening, as the game reads it.
        MainScreenTest.dart("headbandState", "contacted");
        SquareGameActivity game = open();
        idle(500);
        // the first time the guide shows and the game waits for it
        GuideDialogFragment guide = (GuideDialogFragment) game.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment");
        // Until the guide is skipped, the game has not started.
        assertFalse(game.isTrainingStarted());
        guide.getView().findViewById(R.id.iv_guide_skip).performClick();
        idle(100);
        assertTrue(game.isTrainingStarted());

        // each level shows its squares, counts down, then asks for them back: a wrong square only says so,
        // each right one scores more the higher the level (1, 1, 2, 2, 3, 4, 4); the seventh level ends the game
        RecyclerView grid = game.findViewById(R.id.container_square_game);
        // These are the points per right tap, indexed by level from 0.
        int[] points = {1, 1, 2, 2, 3, 4, 4};
        int score = 0;
        for (int level = 0; level < 7; level++) {
            String levelText = "第" + (level + 1) + "关";
            // The grid is (level+2) squared: level 0 gives 2x2 = 4 cells, and level 6 gives 8x8 =
            // 64.
            int cells = (level + 2) * (level + 2);
            // This waits for the memorise phase of this exact level, with the grid already resized
            // to its cell count.
            until(() -> text(game, R.id.tv_internal_level).equals(levelText) && text(game, R.id.tv_introduction).equals("记住亮起的方块")
                    && grid.getAdapter().getItemCount() == cells);
            idle(100);
            // findViewHolderForAdapterPosition returns null for items not laid out, so the grid is
            // laid out before its cells are read.
            Drive.layOut(grid);
            SquareGameAdapter shown = (SquareGameAdapter) grid.getAdapter();
            for (int i = 0; i < cells; i++) {
                // Each cell shows its lit square exactly when its index is a target.
                assertEquals(shown.targetIndices.contains(i),
                        grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.view_chosen_square).getVisibility() == View.VISIBLE);
            }
            until(() -> text(game, R.id.tv_internal_level).equals(levelText) && text(game, R.id.tv_introduction).equals("请点出刚才亮起的方块"));
            Drive.layOut(grid);
            // The adapter is read again after the recall hint appears, instead of reusing the
            // earlier reference.
            SquareGameAdapter squares = (SquareGameAdapter) grid.getAdapter();
            assertEquals((level + 2) * (level + 2), squares.getItemCount());
            if (level == 0) {
                // This picks cell 0, or cell 1 when cell 0 is a target.
                int wrong = squares.targetIndices.contains(0) ? 1 : 0;
                grid.findViewHolderForAdapterPosition(wrong).itemView.findViewById(R.id.view_normal_square).performClick();
                assertEquals("点错了，再想想", text(game, R.id.tv_introduction));
                assertEquals("得分：0", text(game, R.id.tv_score_square));
                // This waits for the wrong-tap message to run its course before the right taps
                // begin.
                idle(1500);
            }
            for (int target : squares.targetIndices) {
                MainScreenTest.dart("focus", "80");
                grid.findViewHolderForAdapterPosition(target).itemView.findViewById(R.id.view_normal_square).performClick();
                // The expected score is capped at 100, like the game's, and the result dialog's
                // 100 shows the cap is reached.
                score = Math.min(score + points[level], 100);
                assertEquals("得分：" + score, text(game, R.id.tv_score_square));
            }
        }

        // the record (its attention) goes up and the result shows the game's score
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        // The game has stopped once the result is showing.
        assertFalse(game.isTrainingStarted());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        // The record's score is the attention sent with each tap, not the game score.
        assertEquals(80, record.get("score").getAsInt());
        assertEquals("100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_score)).getText().toString());

        // the next time the game starts without its guide
        SquareGameActivity again = open();
        idle(500);
        // The guide is not added again, and training starts at once.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment"));
        assertTrue(again.isTrainingStarted());
    }
}
