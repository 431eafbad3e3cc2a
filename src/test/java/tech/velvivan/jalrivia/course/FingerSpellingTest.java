package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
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
import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The finger spelling game (/course/finger_spelling), opened through CourseService for its game key with its words' courseware. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FingerSpellingTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    private static View cell(RecyclerView grid, String letter) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.isEnabled() && cell.getText().toString().equals(letter)) return cell;
        }
        throw new AssertionError("no cell " + letter);
    }

    @Test
    public void spellingTheWordsInOrderShowsThemAndEndsTheGameWithTheRecord() throws Exception {
        FingerSpellingActivity game = Drive.openGame(FingerSpellingActivity.class, "focus-game-finger-spelling", 1501L, "拼读练习", 0, BackendServer.coursewareUrl("words-animals.json"));

        // the words come from the courseware: cat, dog, sun; their nine letters on a 5 x 5 grid
        RecyclerView letters = game.findViewById(R.id.list_finger_letters);
        RecyclerView words = game.findViewById(R.id.list_finger_words);
        until(() -> game.isTrainingStarted() && letters.getChildCount() == 25 && words.getChildCount() == 3);

        // a word's voice toggle speaks it (no audio of its own: text to speech)
        words.getChildAt(1).findViewById(R.id.cb_word_voice).performClick();
        assertEquals("dog", shadowOf(game.textToSpeech).getLastSpokenText());

        // a wrong letter finds nothing; "cat" spelled shows its photo in place of its number, while the headband sends attention
        cell(letters, "d").performClick();
        for (String letter : new String[] {"c", "a", "t"}) {
            cell(letters, letter).performClick();
            MainScreenTest.dart("focus", "80");
            idle(500);
        }
        assertEquals(View.GONE, words.getChildAt(0).findViewById(R.id.tv_word_number).getVisibility());
        assertEquals(View.VISIBLE, words.getChildAt(1).findViewById(R.id.tv_word_number).getVisibility());

        // the last letter ends the game: the record goes up and the result shows the attention's score
        for (String letter : new String[] {"d", "o", "g", "s", "u", "n"}) {
            cell(letters, letter).performClick();
            MainScreenTest.dart("focus", "80");
            idle(500);
        }
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(1501L, record.get("entityId").getAsLong());
        assertEquals(80, record.get("score").getAsInt());
        assertEquals("80", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_score)).getText().toString());
    }
}
