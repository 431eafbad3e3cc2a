package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.DataStore;
import com.google.gson.JsonObject;
import course.dialog.result.TrainingResultDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.dimension.jigsaw.ui.JigsawGameActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The observational jigsaw (/course/jigsaw_game), opened through CourseService for its game key with its courseware. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land")
public class JigsawTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    /** Drags source cell PIECE (a finger down, a move, up) onto the board's card CARD. */
    private static void drag(JigsawGameActivity game, int piece, int card) throws Exception {
        RecyclerView original = game.findViewById(R.id.list_original);
        RecyclerView board = game.findViewById(R.id.list_destination);
        View cell = original.getChildAt(piece);
        int[] from = new int[2];
        int[] to = new int[2];
        cell.getLocationOnScreen(from);
        board.getChildAt(card).getLocationOnScreen(to);
        // the piece floats scaled up to the card's size about its centre
        float dx = to[0] + 2 - from[0] + (board.getChildAt(0).getWidth() - cell.getWidth()) / 2f;
        float dy = to[1] + 2 - from[1] + (board.getChildAt(0).getHeight() - cell.getHeight()) / 2f;
        long t = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, dx, dy, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, dx, dy, 0));
        idle(500);
    }

    /** Plays picture NAME of PIECES pieces: the first goes back from a wrong card, then each lands on its own. */
    private static void playPicture(JigsawGameActivity game, String name, int pieces) throws Exception {
        until(() -> ((TextView) game.findViewById(R.id.tv_progress)).getText().toString().endsWith(name)
                && ((RecyclerView) game.findViewById(R.id.list_destination)).getChildCount() == pieces);
        idle(500);
        // a piece lands on any empty card; dragged off the board again it goes back to its cell
        drag(game, 0, 1);
        android.view.ViewGroup floating = game.findViewById(R.id.jigsaw_drag_container);
        View piece = floating.getChildAt(floating.getChildCount() - 1);
        assertTrue(piece.isClickable());
        long t = SystemClock.uptimeMillis();
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, -600, 0, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, -600, 0, 0));
        idle(500);
        assertEquals(View.VISIBLE, ((RecyclerView) game.findViewById(R.id.list_original)).getChildAt(0).getVisibility());
        for (int i = 0; i < pieces; i++) {
            MainScreenTest.dart("focus", "80");
            drag(game, i, i);
        }
        until(() -> game.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, game.findViewById(R.id.iv_jigsaw_dest).getVisibility());
        game.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void eachPictureIsCutIntoPiecesDraggedOntoTheBoardAndTheLastOneEndsTheGameWithTheRecord() throws Exception {
        MainScreenTest.dart("headbandState", "contacted");
        DataStore.classCache.buildResultPostcard("focus-dimension-observational-jigsaw", TrainingType.TRAINING, PromoteType.FOCUS,
                EvaluationType.COURSE, "", 13L, "拼图观察", "", 150, "", true, "", BackendServer.coursewareUrl("jigsaw-pictures.json"),
                false, 0).navigation();
        JigsawGameActivity game = Robolectric.buildActivity(JigsawGameActivity.class, next()).setup().get();
        assertTrue(game.isTrainingStarted());

        // the courseware holds two pictures: 2 x 2 pieces, then 2 x 3
        playPicture(game, "1/2: 小船", 4);
        playPicture(game, "2/2: 房子", 6);

        // the last picture's button ends the game: the record (its attention) goes up and the result shows
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(13L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        assertEquals(80, ((TrainingResultDialog) ShadowDialog.getLatestDialog()).score); // the result is the attention's average
    }
}
