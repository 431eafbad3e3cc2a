/*
 * Drives the animal memory game end to end under Robolectric's paused looper, against a local
 * backend started with a teacher before each test and stopped after it. The test opens the game
 * through a result postcard and plays two stages. It drags each symbol onto its animal's row with
 * synthetic touch events, then checks the score on screen, the uploaded record and the result
 * dialog. Attention values are fed before each correct drop, so the record's score follows the fed
 * attention while the dialog shows the game's own points.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import animal.memory.helper.AnimalAdapter;
import app.data.DataStore;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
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
import tech.velvivan.jalrivia.course.dimension.animal.AnimalMemoryActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The animal memory game (/course/animal_memory), opened through CourseService for its game key with its courseware. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnimalMemoryTest {
    /**
     * Started fresh for each test; its records map holds what the game uploads.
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

    private static String text(AnimalMemoryActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** Drags SYMBOL (a finger down, a move, up) onto the drop circle of the list's row ROW. */
    private static void drag(View symbol, RecyclerView list, int row) {
        // Both arrays get screen coordinates, so their difference is how far the finger has to
        // travel.
        int[] from = new int[2];
        int[] to = new int[2];
        symbol.getLocationOnScreen(from);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // target row must be on screen.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.view_dest).getLocationOnScreen(to);
        long t = SystemClock.uptimeMillis();
        // The +2 aims just inside the drop circle's top-left corner; for example a symbol at (100,
        // 500) and a circle at (300, 200) give dx 202 and dy -298.
        float dx = to[0] + 2 - from[0], dy = to[1] + 2 - from[1];
        // The down lands at the symbol's own origin, and the move and up carry the offset in the
        // symbol's coordinates; all three events share one timestamp.
        symbol.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        symbol.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, dx, dy, 0));
        symbol.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, dx, dy, 0));
    }

    /** Plays stage NAME: its ANIMALS are shown, then each symbol is dragged (first once onto a wrong animal) to its own. */
    private static void playStage(AnimalMemoryActivity game, String name, int animals) throws Exception {
        // Waits until the stage name, the drag hint and the number of symbols all match, so the
        // stage is fully set up before any drag.
        until(() -> game.findViewById(R.id.list_animal) != null && text(game, R.id.tv_stage_name).equals(name)
                && text(game, R.id.tv_hint).equals("把符号拖回它的动物下面")
                && ((ViewGroup) game.findViewById(R.id.animal_move_container)).getChildCount() == animals);
        // Lets half a second of looper time pass before the symbols' screen positions are read.
        idle(500);
        RecyclerView list = game.findViewById(R.id.list_animal);
        ViewGroup symbols = game.findViewById(R.id.animal_move_container);
        AnimalAdapter adapter = (AnimalAdapter) list.getAdapter();
        // Symbols are taken in container order; each one's tag holds the index of the animal it
        // belongs to.
        for (int i = 0; i < animals; i++) {
            View symbol = symbols.getChildAt(i);
            // The search walks the adapter's rows to the item whose index equals the symbol's tag;
            // that row is the correct drop target.
            int row = 0;
            while (adapter.items.get(row).index != (Integer) symbol.getTag()) row++;
            // Only the first symbol also tries a wrong row; (row + 1) % animals always differs
            // from row when there are at least two animals, so row 1 of 2 wraps to row 0.
            if (i == 0) {
                // a wrong animal sends the symbol back
                drag(symbol, list, (row + 1) % animals);
                idle(500);
                // A symbol that is still clickable after the wrong drop has gone back and can be
                // dragged again.
                assertTrue(symbol.isClickable());
            }
            // Feeds an attention value of 80 before each correct drop; the uploaded record's score
            // later equals this value.
            MainScreenTest.dart("focus", "80");
            drag(symbol, list, row);
            idle(300);
            // A symbol that is no longer clickable has been placed for good.
            assertFalse(symbol.isClickable());
        }
    }

    @Test
    public void eachStageShowsItsAnimalsThenTheirSymbolsAreDraggedBackAndTheLastStageEndsTheGameWithTheRecord() throws Exception {
        MainScreenTest.dart("headbandState", "contacted");
        // The postcard is navigated before the activity is built from next(); 12L is the entity id
        // the record later carries.
        DataStore.classCache.buildResultPostcard("focus-dimension-continuous-animal-memory", TrainingType.TRAINING, PromoteType.FOCUS,
                EvaluationType.COURSE, "", 12L, "动物记忆", "", 60, "", true, "", BackendServer.coursewareUrl("animal-memory.json"),
                false, 0).navigation();
        AnimalMemoryActivity game = Robolectric.buildActivity(AnimalMemoryActivity.class, next()).setup().get();
        // The game counts as started as soon as setup finishes, with no guide step to pass first.
        assertTrue(game.isTrainingStarted());

        // the courseware holds two stages: the first shows two animals, the second three; each scores its maximum when
        // played at once (3, then 5)
        playStage(game, "第一关", 2);
        // The shown score adds up over the stages: 3 after the first, then 3 + 5 = 8 after the
        // second.
        assertEquals("得分：3", text(game, R.id.tv_score));
        // Clicking the stage container moves on to the next stage.
        game.findViewById(R.id.container_animal_stage).performClick();
        playStage(game, "第二关", 3);
        assertEquals("得分：8", text(game, R.id.tv_score));
        // On the last stage the next-stage label turns into the end-training prompt.
        assertEquals("点击结束训练", text(game, R.id.tv_next_stage));

        // the last stage's click ends the game: the record (its attention) goes up and the result shows the score
        game.findViewById(R.id.container_animal_stage).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        // Takes the first record the backend holds; this game is expected to upload only one.
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(12L, record.get("entityId").getAsLong());
        // The record's score is the fed attention (80), not the game points, which the dialog
        // shows as 8.
        assertEquals(80, record.get("score").getAsInt());
        assertEquals("8", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_score)).getText().toString());
    }
}
