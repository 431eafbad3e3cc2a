/*
 * Plays the number-grid game's first level, a 3x3 grid, in order. The cell(...) helper finds a
 * number's view among the grid's children. One wrong tap and eight right ones are each followed by
 * attention 80 and a one-second idle. Tapping 9 ends the game, and the test checks the uploaded
 * record and the result score.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.zenrinex.simple.ui.ZenrinexGameActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The number-grid game (/course/zenrinex_game), opened through CourseService for its game key. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZenrinexGameTest {
    /**
     * Each test gets a fresh backend, and the only uploaded record is read from it.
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
     * This searches only the grid's attached children, which here are all 9 cells. The
     * AssertionError fails the test and names the number that was missing.
     */
    private static View cell(RecyclerView grid, int number) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.getText().toString().equals(String.valueOf(number))) return cell;
        }
        throw new AssertionError("no cell " + number);
    }

    @Test
    public void tappingTheNumbersInOrderEndsTheGameAndUploadsTheRecord() throws Exception {
        // Entity 9 is what the record's entityId is checked against.
        ZenrinexGameActivity game = Drive.openGame(ZenrinexGameActivity.class, "focus-dimension-distributive-1-01", 9L, "舒尔特方格", 0, "");
        idle(500);

        // level one: 3 x 3 numbers; the game starts after the 3-2-1 countdown
        assertEquals("按顺序点出 1 到 9", ((TextView) game.findViewById(R.id.text_hint)).getText().toString());
        // The game is playable only once it has started and the countdown mask is gone.
        until(() -> game.isTrainingStarted() && game.findViewById(R.id.mask).getVisibility() == View.GONE);
        RecyclerView grid = game.findViewById(R.id.list_zenrinex_table);
        assertEquals(9, grid.getChildCount());

        // a wrong number leaves the next one; right ones move it on, while the headband sends attention
        cell(grid, 2).performClick();
        idle(500);
        assertEquals("1", ((TextView) game.findViewById(R.id.text_next)).getText().toString());
        // Eight taps, each followed by a one-second idle, make the elapsed time about 8 or 9
        // seconds, which the regex below accepts.
        for (int n = 1; n <= 8; n++) {
            cell(grid, n).performClick();
            MainScreenTest.dart("focus", "80");
            idle(1000);
        }
        assertEquals("9", ((TextView) game.findViewById(R.id.text_next)).getText().toString());
        String used = ((TextView) game.findViewById(R.id.text_time_used)).getText().toString();
        assertTrue(used, used.matches("00:0[89]"));

        // the last number ends the game: the record goes up and the result shows the game's score
        cell(grid, 9).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        // The result dialog shows the game's score of 100, while the record holds the attention of
        // 80.
        assertEquals("100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_score)).getText().toString());
    }
}
