/*
 * Opens the dimension game intro with the same extras that EvaluationService passes, then checks
 * the title and subtitle it builds. The start button should open the colour judge game, with the
 * evaluation's serial, retry count, type and training id copied into CourseService's course
 * parameters. A quick second click must start nothing.
 */
package tech.velvivan.jalrivia.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.data.DataStore;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.data.model.CourseParams;
import tech.velvivan.jalrivia.course.dimension.color.ColorJudgeActivity;
import tech.velvivan.jalrivia.course.service.CourseService;
import tech.velvivan.jalrivia.evaluation.ui.activities.DimensionGameIntroActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;

/** The dimension game's intro (/evaluation/dimension_game_intro), opened as EvaluationService opens it. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DimensionGameIntroTest {
    /**
     * Each test gets a new backend from Drive.startBackendWithTeacher.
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

    @Test
    public void showsTheDimensionAndItsGameAndStartOpensTheGameOnce() {
        // Dimension index 1, the colour judge's key, serial SN1, retry count 2 and type FOCUS are
        // the values checked after start.
        ARouter.getInstance().build("/evaluation/dimension_game_intro").withLong("extra_training_id", 1301L)
                .withInt("extra_dimension_game_index", 1).withString("extra_local_index", "focus-dimension-selective-1-01")
                .withString("extra_evaluation_serial_no", "SN1").withInt("EXTRA_TRAINING_DURATION", 60)
                .withString("extra_training_name", "颜色判断").withInt("extra_retry_count", 2)
                .withSerializable("extra_evaluation_type", EvaluationType.FOCUS).navigation();
        // Drive.next() takes the intent ARouter just started.
        DimensionGameIntroActivity intro = Robolectric.buildActivity(DimensionGameIntroActivity.class, Drive.next()).setup().get();

        // the title is the array's entry for index 1 with the training's name, the subtitle the colour judge's
        assertEquals("第二项维度测评：颜色判断", ((TextView) intro.findViewById(R.id.tv_title_dimension)).getText().toString());
        assertEquals("转换注意力：判断文字的颜色与意思是否一致", ((TextView) intro.findViewById(R.id.tv_subtitle_dimension)).getText().toString());

        // start opens the game of the key with the evaluation's serial number and retry count
        intro.findViewById(R.id.btn_confirm_dimension).performClick();
        // This pops the game's intent off the started-activity queue, so the queue is empty for
        // the check below.
        Intent game = Drive.next();
        assertEquals(ColorJudgeActivity.class.getName(), game.getComponent().getClassName());
        // The cast is valid only because DataStore.classCache holds the CourseService here, and
        // its repository keeps the parameters the intro passed.
        CourseParams params = ((CourseService) DataStore.classCache).getRepository().getCourseParams();
        assertEquals("SN1", params.getEvaluationSerialNo());
        assertEquals(2, params.getRetryCount());
        assertEquals(EvaluationType.FOCUS, params.getEvaluationType());
        assertEquals(1301L, params.getTrainingId());

        // a second click within the second opens nothing more
        intro.findViewById(R.id.btn_confirm_dimension).performClick();
        // getNextStartedActivity returns null when nothing new was queued after the first intent
        // was taken.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
