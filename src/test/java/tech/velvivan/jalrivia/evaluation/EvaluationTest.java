/*
 * Drives evaluations as a logged-in student of a school that has headbands. The tests start from
 * the main screen's menu, then walk the steps through the TrainingRouteProvider in
 * DataStore.deviceCache. As used here, each checkLoggedIn call completes the current step and
 * answers whether another follows, buildRoute gives that step's postcard, and resolveRoute gives
 * the route once all steps are done. Repositories and view models come from Koin, and suspend
 * functions run to completion through call, which blocks on runBlocking.
 */
package tech.velvivan.jalrivia.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.data.DataStore;
import app.evaluation.coroutines.CheckLocalRecordCoroutine;
import app.evaluation.coroutines.ClearRecordCoroutine;
import app.evaluation.coroutines.CourseEvaluationCheckCoroutine;
import app.evaluation.coroutines.CourseEvaluationViewModel;
import app.evaluation.coroutines.EvaluationResultViewModel;
import app.evaluation.domain.EvaluationRepository;
import app.training.api.TrainingRouteProvider;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem;
import tech.velvivan.jalrivia.evaluation.ui.activities.DimensionGameIntroActivity;
import tech.velvivan.jalrivia.evaluation.ui.activities.DimensionGameStarterActivity;
import tech.velvivan.jalrivia.evaluation.ui.activities.NeuralIntroActivity;
import tech.velvivan.jalrivia.course.ui.activity.FocusLearningActivity;
import androidx.viewpager2.widget.ViewPager2;
import android.widget.RadioGroup;
import tech.velvivan.jalrivia.course.video.RelaxVideoActivity;
import app.course.repository.CourseRepository;
import tech.velvivan.jalrivia.evaluation.ui.fragments.EvaluationMainFragment;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The evaluation page (/evaluation/entry) and the evaluations EvaluationService leads, a teacher with a class logged in. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EvaluationTest {
    private BackendServer backend;

    /**
     * This uses a plain backend, since the tests log in as a student.
     */
    @Before
    public void logInAsAStudentOfASchoolWithHeadbands() throws Exception {
        backend = Drive.startBackend();
        // The school with deviceType 1 is the one the student is attached to. Removing schoolId in
        // the refusal test leaves the student without it.
        JsonObject school = JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\",\"deviceType\":1}").getAsJsonObject();
        backend.schools.put("1", school);
        JsonObject pupil = backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        pupil.addProperty("schoolId", "1");
        pupil.addProperty("gender", 1);
        // A birth year nine years back makes the evaluatee's age read 9 in the check below.
        pupil.addProperty("birthYear", java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 9);
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theStartEvaluatesTheClasssStudentWhoseItemsLeadThroughTheDimensionGamesToTheReport() throws Exception {
        startFromThePage();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // the user is added under their account; the new serial's items are kept in Room, the starter first
        JsonObject evaluatee = backend.evaluatees.get("FE-" + backend.users.get("xiaoming").get("id").getAsString() + "-1");
        // This concatenates evaluationCode, name, sex and age into one string: the username, the
        // display name, 1 from gender, and 9.
        assertEquals("xiaoming 小明 1 9", evaluatee.get("evaluationCode").getAsString() + " " + evaluatee.get("name").getAsString()
                + " " + evaluatee.get("sex").getAsString() + " " + evaluatee.get("age").getAsString());
        EvaluationRepository repository = koin(EvaluationRepository.class);
        // call passes the continuation to the suspend function and blocks until it returns.
        List<EvaluationItem> items = call((s, c) -> repository.getEvaluationItemList(c));
        assertEquals(8, items.size()); // the starter, five dimension games, the neural feedback, the questionnaire
        // The items stored in Room belong to the serial that the backend gave this evaluatee.
        assertEquals(evaluatee.get("sn").getAsString(), repository.getSerialNo());
        // The starter is the first intent started after the confirmation.
        DimensionGameStarterActivity starter = Robolectric.buildActivity(DimensionGameStarterActivity.class, Drive.next()).setup().get();
        starter.findViewById(R.id.btn_step_start).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DimensionGameIntroActivity intro = Robolectric.buildActivity(DimensionGameIntroActivity.class, Drive.next()).setup().get();
        // The intro opened from the starter is the first dimension game, index 0.
        assertEquals("第一项维度测评：找不同", ((TextView) intro.findViewById(R.id.tv_title_dimension)).getText().toString());

        // each step done (as a game's end does) opens the next: the other dimension games, the neural feedback, the questionnaire
        TrainingRouteProvider provider = DataStore.deviceCache;
        List<String> steps = new ArrayList<>();
        Postcard neural = null;
        // Each true answer means another step is now current.
        while (call((s, c) -> provider.checkLoggedIn(c))) {
            Postcard next = provider.buildRoute();
            // The neural intro's postcard is kept so it can be navigated after the loop.
            if (next.getPath().equals("/evaluation/neural_intro")) neural = next;
            // The dimension index is appended when present, so the four intros read intro1 to
            // intro4 instead of one repeated path.
            steps.add(next.getPath() + (next.getExtras().containsKey("extra_dimension_game_index") ? next.getExtras().getInt("extra_dimension_game_index") : ""));
        }
        assertEquals(List.of("/evaluation/dimension_game_intro1", "/evaluation/dimension_game_intro2", "/evaluation/dimension_game_intro3",
                "/evaluation/dimension_game_intro4", "/evaluation/neural_intro", "/course/focus_learning"), steps);
        // the neural feedback's intro opens its relax video under the evaluation's serial
        neural.navigation();
        NeuralIntroActivity neuralIntro = Robolectric.buildActivity(NeuralIntroActivity.class, Drive.next()).setup().get();
        assertEquals("放松训练", ((TextView) neuralIntro.findViewById(R.id.tv_step_title)).getText().toString());
        neuralIntro.findViewById(R.id.btn_step_start).performClick();
        assertEquals(RelaxVideoActivity.class.getName(), Drive.next().getComponent().getClassName());
        // The relax video runs under the evaluation's serial, carried through the course
        // repository.
        assertEquals(evaluatee.get("sn").getAsString(), koin(CourseRepository.class).getCourseParams().getEvaluationSerialNo());
        // With no steps left, resolveRoute leads back to the main screen, carrying the evaluation
        // type FOCUS.
        Postcard report = call((s, c) -> provider.resolveRoute(c));
        assertEquals("/app/main " + EvaluationType.FOCUS, report.getPath() + " " + report.getExtras().get("extra_evaluation_type"));
        // Once resolved, the stored items are gone.
        assertEquals(0, EvaluationTest.<List<EvaluationItem>>call((s, c) -> repository.getEvaluationItemList(c)).size());
    }

    /**
     * Advances through the evaluation's steps to the questionnaire and answers each of its eight
     * pages. It then expects a focusEvaluation record under the evaluatee's serial.
     */
    @Test
    public void theQuestionnaireStepIsAnsweredPageByPageAndUploadedWithoutItsLieChecks() throws Exception {
        startFromThePage();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Drive.next();
        TrainingRouteProvider provider = DataStore.deviceCache;
        Postcard step = provider.buildRoute();
        // This walks forward one step at a time until the questionnaire is the current route.
        while (!step.getPath().equals("/course/focus_learning")) {
            call((s, c) -> provider.checkLoggedIn(c));
            step = provider.buildRoute();
        }
        step.navigation();
        FocusLearningActivity questionnaire = Robolectric.buildActivity(FocusLearningActivity.class, Drive.next()).setup().get();
        // The pager and its eight pages exist only after the questionnaire loads, so the test
        // polls until both are there.
        until(() -> questionnaire.findViewById(R.id.pager_questionnaire) != null
                && ((ViewPager2) questionnaire.findViewById(R.id.pager_questionnaire)).getAdapter().getItemCount() == 8);
        idle(1000);

        // each page's second option answers it and turns the page (the first stands checked as a record starts); a lie
        // check answered otherwise than its answer says shows its dialog, and the next button goes on; the last commits
        ViewPager2 pages = questionnaire.findViewById(R.id.pager_questionnaire);
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        for (int i = 0; i < 8; i++) {
            int page = i;
            until(() -> pages.getCurrentItem() == page);
            list.scrollToPosition(page); // the page's scroll, done at once
            // Layout makes the page's view holder reachable.
            Drive.layOut(pages);
            ((RadioGroup) list.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rg_answer)).getChildAt(1).performClick();
            // This gives the automatic page turn time to happen.
            idle(600);
            // The page did not turn, which is the lie-check case: its dialog is dismissed and the
            // next button moves on.
            if (pages.getCurrentItem() == page) {
                if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) ShadowDialog.getLatestDialog().dismiss();
                questionnaire.findViewById(R.id.btn_next_page).performClick();
            }
        }
        // The evaluatee's key is matched against each record's serialNo.
        String sn = backend.evaluatees.keySet().iterator().next();
        until(() -> backend.records.values().stream().anyMatch(r -> sn.equals(r.get("serialNo").getAsString())));
        JsonObject record = backend.records.values().stream().filter(r -> sn.equals(r.get("serialNo").getAsString())).findFirst().get();
        // Eight pages yield six uploaded answers, so two pages' answers are left out of the
        // record.
        assertEquals("focusEvaluation 6", record.get("kind").getAsString() + " " + record.getAsJsonArray("answers").size());
    }

    /**
     * Logs the student in again without a school, expects the refusal toast, and checks that no
     * evaluatee was created.
     */
    @Test
    public void aUserWithoutTheHeadbandsOfASchoolIsRefused() throws Exception {
        // Logging in again is what makes the removed schoolId take effect on the client.
        backend.users.get("xiaoming").remove("schoolId");
        MainScreenTest.logIn("xiaoming", "pupil123");
        idle(200);
        startFromThePage();
        until(() -> "学校还没有头环设备，无法开始测评".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.evaluatees.isEmpty());
    }

    @Test
    public void theLocalRecordIsFoundUntilItIsCleared() throws Exception {
        startFromThePage();
        // The record is stored locally only after the evaluatee has been created.
        until(() -> !backend.evaluatees.isEmpty());
        EvaluationResultViewModel entry = koin(EvaluationResultViewModel.class);
        until(() -> call((s, c) -> koin(EvaluationRepository.class).getEvaluationRecord(c)) != null);
        call((s, c) -> new CheckLocalRecordCoroutine(entry).run(c));
        // The found record carries the evaluatee's serial.
        assertEquals(backend.evaluatees.keySet().iterator().next(), entry.evaluationRecord.getValue().getSerialNo());
        call((s, c) -> new ClearRecordCoroutine(entry).run(c));
        call((s, c) -> new CheckLocalRecordCoroutine(entry).run(c));
        assertNull(entry.evaluationRecord.getValue());
    }

    @Test
    public void aCourseEvaluationRunsItsStepsAndResumesAfterTheLastOneDone() throws Exception {
        CourseEvaluationViewModel starter = koin(CourseEvaluationViewModel.class);
        // A one-element array lets the Kotlin callback set the flag from inside the lambda.
        boolean[] done = {false};
        call((s, c) -> new CourseEvaluationCheckCoroutine(starter, () -> { done[0] = true; return kotlin.Unit.INSTANCE; }).run(c));
        assertTrue(done[0]);
        EvaluationRepository repository = koin(EvaluationRepository.class);
        // The route provider follows the repository's evaluation type, so the starter's type is
        // copied there before routing.
        repository.setEvaluationType(starter.evaluationType);
        TrainingRouteProvider provider = DataStore.deviceCache;

        // meditation, neural feedback, the dimension games (through the starter, one after the other), the learning questions
        assertEquals("/course/relax_video", provider.buildRoute().getPath());
        call((s, c) -> provider.checkLoggedIn(c));
        assertEquals("/course/plant_tree_game", provider.buildRoute().getPath());
        call((s, c) -> provider.checkLoggedIn(c));
        assertEquals("/evaluation/dimension_game_starter", provider.buildRoute().getPath());
        // The dimension games start from index 0.
        assertEquals(0, provider.createPostcard().getExtras().getInt("extra_dimension_game_index"));
        // As the calls run here, isEnabled answers true twice, and then false after the postcard
        // names the game.
        assertTrue(provider.isEnabled());
        assertTrue(provider.isEnabled());
        assertEquals("手势", provider.createPostcard().getExtras().getString("extra_training_name"));
        assertTrue(!provider.isEnabled());
        call((s, c) -> provider.checkLoggedIn(c));
        assertEquals("/course/course_learning", provider.buildRoute().getPath());
        // After the learning questions there is no further step.
        assertTrue(!EvaluationTest.<Boolean>call((s, c) -> provider.checkLoggedIn(c)));
        assertEquals(EvaluationType.COURSE, EvaluationTest.<Postcard>call((s, c) -> provider.resolveRoute(c)).getExtras().get("extra_evaluation_type"));

        // the server's progress (the round's last record: the meditation) resumes at the neural feedback
        JsonObject record = new JsonObject();
        record.addProperty("id", 1);
        record.addProperty("kind", "courseEvaluation");
        record.addProperty("userId", backend.users.get("xiaoming").get("id").getAsLong());
        record.addProperty("entityId", 1701);
        record.addProperty("serialNo", repository.getSerialNo());
        record.add("answers", null);
        backend.records.put("1", record);
        call((s, c) -> new CourseEvaluationCheckCoroutine(starter, () -> kotlin.Unit.INSTANCE).run(c));
        // The rerun check restores progress, so the current step follows the recorded one.
        assertEquals("/course/plant_tree_game", provider.buildRoute().getPath());
    }

    /** Opens the evaluation page from the main screen's menu, clicks its start and confirms. */
    private void startFromThePage() throws Exception {
        // Drive.next() below takes the main screen intent this queues.
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.list_focus_menu)).findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(500);
        EvaluationMainFragment page = (EvaluationMainFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        // The start button opens a confirm dialog, whose positive button the next line clicks.
        page.requireView().findViewById(R.id.btn_start_evaluation_main).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * This resolves a dependency from the global Koin context by its Kotlin class, with no
     * qualifier and no parameters.
     */
    private static <T> T koin(Class<T> type) {
        return KoinContextHandler.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Runs a suspend block to completion on the calling thread through runBlocking. The block gets
     * the coroutine scope and a continuation to pass to a suspend function. The result is cast
     * unchecked to the caller's type, and an interruption is rethrown unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T> T call(Function2<Object, kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
