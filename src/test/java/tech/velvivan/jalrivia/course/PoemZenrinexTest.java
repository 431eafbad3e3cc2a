package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.game.zenrinex.poem.activity.PoemZenrinexActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The poem Schulte game (/course/poem_schulter), opened through CourseService for its game key with its poem's courseware. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoemZenrinexTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    private static View cell(RecyclerView grid, String character) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.isEnabled() && cell.getText().toString().equals(character)) return cell;
        }
        throw new AssertionError("no cell " + character);
    }

    @Test
    public void tappingThePoemsCharactersInOrderEndsTheGameAndUploadsTheRecord() throws Exception {
        PoemZenrinexActivity game = Drive.openGame(PoemZenrinexActivity.class, "focus-game-poem-zenrinex", 1401L, "静夜思", 0, BackendServer.coursewareUrl("poem-jingyesi.json"));

        // the poem comes from the courseware: 20 characters on a 5 x 5 grid; the game starts once it is there
        RecyclerView grid = game.findViewById(R.id.list_poem_grid);
        until(() -> game.isTrainingStarted() && grid.getChildCount() == 25);
        assertEquals("静夜思 · 李白", ((TextView) game.findViewById(R.id.text_poem_title)).getText().toString());

        // the favourite toggle keeps the poem among the favourites
        game.findViewById(R.id.cb_poem_favourite).performClick();
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // a wrong character finds nothing; the poem's characters in order grow it, while the headband sends attention
        cell(grid, "前").performClick();
        idle(500);
        assertEquals("", ((TextView) game.findViewById(R.id.text_poem_found)).getText().toString());
        String poem = "床前明月光疑是地上霜举头望明月低头思故乡";
        for (int n = 0; n < poem.length() - 1; n++) {
            cell(grid, poem.substring(n, n + 1)).performClick();
            MainScreenTest.dart("focus", "80");
            idle(500);
        }
        assertEquals(poem.substring(0, 19), ((TextView) game.findViewById(R.id.text_poem_found)).getText().toString());

        // the last character ends the game: the record goes up and the result shows the attention's score
        cell(grid, "乡").performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(1401L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        assertEquals("80", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_score)).getText().toString());
    }
}
