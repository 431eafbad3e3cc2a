/*
 * Checks the course evaluation questionnaire screen, which is opened through an evaluation
 * postcard. It loads six questions from the local backend, shows them as two pages of four and
 * two, and sends one record carrying every answer after the last page. answerPage picks one option
 * per question and checks that the next-page button stays disabled until the page is complete;
 * questionText reads a row's title. Attention values fed between pages become the record's score,
 * while the chosen options give its result.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.DataStore;
import com.google.gson.JsonArray;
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
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/**
 * The course evaluation's learning questionnaire (/course/course_learning), opened as CourseService opens an evaluation
 * step (buildEvaluationPostcard with the route): the backend's questions in pages of four, the record with the answers
 * sent at the end.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseLearningTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    /** Picks option OPTION of each question shown on the page, in order, checking the next button waits for the last. */
    private static void answerPage(CourseLearningActivity page, int... options) throws InterruptedException {
        RecyclerView questions = page.findViewById(R.id.rv_questions);
        // layOut creates the view holders; findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        Drive.layOut(questions);
        // The number of options passed must equal the number of questions on the current page.
        assertEquals(options.length, questions.getAdapter().getItemCount());
        for (int i = 0; i < options.length; i++) {
            // Checked before each pick, so the button stays off until the last question on the
            // page is answered.
            assertFalse(page.findViewById(R.id.btn_next_page).isEnabled());
            RadioGroup group = questions.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rg_answer);
            assertEquals(4, group.getChildCount());
            // RadioGroup.check takes a child's view id, so each option number is passed as the id
            // of the button to select.
            group.check(options[i]);
            idle(100);
        }
        assertTrue(page.findViewById(R.id.btn_next_page).isEnabled());
    }

    private static String questionText(CourseLearningActivity page, int position) {
        RecyclerView questions = page.findViewById(R.id.rv_questions);
        return ((TextView) questions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title_question)).getText().toString();
    }

    @Test
    public void theQuestionsComeFromTheBackendPageByPageAndTheAnswersGoUpWithTheRecordAtTheEnd() throws Exception {
        DataStore.classCache.buildEvaluationPostcard(TrainingType.EVALUATION, EvaluationType.COURSE, "CE-test-1", 21L, "学习能力问卷", "",
                "/course/course_learning").navigation();
        MainScreenTest.dart("headbandState", "contacted");
        // The headband is marked contacted and the postcard navigated before the activity is built
        // from next().
        CourseLearningActivity page = Robolectric.buildActivity(CourseLearningActivity.class, next()).setup().get();

        // the six questions load: two pages (four and two), the first shown, the training started
        until(page::isTrainingStarted);
        // answerGroups holds one group per page: six questions at four a page give two.
        assertEquals(2, page.answerGroups.size());
        // The progress strip has one item per page, labelled from 1.
        assertEquals(2, page.getProgressAdapter().getItemCount());
        RecyclerView progress = page.findViewById(R.id.progress_questions);
        Drive.layOut(progress);
        assertEquals("1", ((TextView) progress.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_question_index)).getText().toString());
        assertEquals("2", ((TextView) progress.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_question_index)).getText().toString());
        Drive.layOut(page.findViewById(R.id.rv_questions));
        assertEquals("1、上课前我会把课本和文具准备好。", questionText(page, 0));

        // the attention while the questions are answered, a value a second
        MainScreenTest.dart("focus", "70");
        idle(1000);
        answerPage(page, 0, 1, 2, 3);
        page.findViewById(R.id.btn_next_page).performClick();
        idle(100);
        // counter is the zero-based page now shown: 1 after the first next-page click.
        assertEquals(1, page.counter);
        assertFalse(page.findViewById(R.id.btn_next_page).isEnabled());
        Drive.layOut(page.findViewById(R.id.rv_questions));
        // The second page starts with the fifth question.
        assertEquals("5、发现自己走神时，我能很快回到课堂上。", questionText(page, 0));

        MainScreenTest.dart("focus", "90");
        idle(1000);
        answerPage(page, 0, 0);
        // the button takes one click a second
        Thread.sleep(1100);
        // Sleeping lets real time pass and idling lets looper time pass, each over a second,
        // before the finishing click.
        idle(1100);
        page.findViewById(R.id.btn_next_page).performClick();

        // the record goes up with the six answers, and the result shows
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        // Finishing the last page stops the training.
        assertFalse(page.isTrainingStarted());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals("courseEvaluation", record.get("kind").getAsString());
        // The serial number is the one passed to the evaluation postcard.
        assertEquals("CE-test-1", record.get("serialNo").getAsString());
        // 80 equals the mean of the 70 and 90 fed during the two pages.
        assertEquals(80, record.get("score").getAsInt());
        JsonArray answers = record.getAsJsonArray("answers");
        assertEquals(6, answers.size());
        // The options picked, 0, 1, 2, 3, 0 and 0, map to the labels A, B, C, D, A and A.
        String[] labels = {"A", "B", "C", "D", "A", "A"};
        for (int i = 0; i < 6; i++) {
            JsonObject answer = answers.get(i).getAsJsonObject();
            // Answers come in question order, with ids 1 to 6.
            assertEquals(i + 1, answer.get("questionId").getAsLong());
            assertEquals(labels[i], answer.get("optionLabel").getAsString());
        }
        // 4 + 3 + 2 + 1 + 4 + 4 of the best 24
        assertEquals(75, record.get("result").getAsInt());
    }
}
