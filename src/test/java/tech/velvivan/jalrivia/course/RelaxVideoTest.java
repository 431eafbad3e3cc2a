/*
 * Plays the relax video with no real media: the backend serves 64 bytes at the video's path, and
 * Robolectric's metadata retriever reports a 5000 ms duration for its URL. With the headband
 * marked as contacted, navigating the summary postcard queues an intent that Drive.next() turns
 * into the activity. The test confirms the start dialog and feeds three attention values a second
 * apart. It then checks the chart and the countdown, and idles past the end to check the record,
 * the result code and the result dialog.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.widget.TextView;
import app.data.DataStore;
import com.github.mikephil.charting.charts.LineChart;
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
import tech.velvivan.jalrivia.course.video.RelaxVideoActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The relax video (/course/relax_video), opened through CourseService's summary route: it starts from its dialog. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RelaxVideoTest {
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
    public void theStartDialogPlaysTheVideoWithItsChartAndItsEndUploadsTheRecord() throws Exception {
        String url = "https://media.example/course/video/relax-1.mp4";
        backend.files.put("/course/video/relax-1.mp4", new byte[64]);
        // The 5000 ms duration drives both checks below: 00:01 or 00:02 remaining after about 3
        // seconds, and the end reached after 3 more.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(url, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // The headband state is set before the activity is built.
        MainScreenTest.dart("headbandState", "contacted");
        DataStore.classCache.buildSummaryPostcard(TrainingType.TRAINING, PromoteType.FOCUS, EvaluationType.COURSE,
                "", 9L, "放松训练", url).navigation();
        // Drive.next() takes the intent that navigation() started, and setup() runs the activity
        // through its lifecycle.
        RelaxVideoActivity page = Robolectric.buildActivity(RelaxVideoActivity.class, Drive.next()).setup().get();
        idle(100);

        // the course's name over the introduction; the chart waits; play asks first, its ok starts the video
        assertEquals("放松训练", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The chart card stays hidden until playback starts.
        assertEquals(android.view.View.GONE, page.findViewById(R.id.layout_line_chart_card).getVisibility());
        page.findViewById(R.id.iv_play_video_evaluation).performClick();
        // The play click alone only opens the confirm dialog, so training has not started yet.
        assertFalse(page.isTrainingStarted());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // This lets the playback start posted by the dialog's positive button run.
        idle(100);
        assertTrue(page.isTrainingStarted());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.iv_play_video_evaluation).getVisibility());
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.layout_line_chart_card).getVisibility());

        // each attention value becomes the chart's next point; the remaining time counts down
        for (int i = 0; i < 3; i++) {
            // This sends 60, 70 and 80, so the chart's third point is 80, and the record's score
            // of 70 equals the mean of the three.
            MainScreenTest.dart("focus", String.valueOf(60 + 10 * i));
            idle(1000);
        }
        LineChart chart = page.findViewById(R.id.line_chart);
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(80f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.01f);
        String left = ((TextView) page.findViewById(R.id.text_remaining_time)).getText().toString();
        // The regex allows 1 or 2 seconds left, because about 3 of the 5 seconds have gone by,
        // give or take the looper's timing.
        assertTrue(left, left.matches("剩余时间 00:0[12]"));

        // the video plays to its end: the record goes up and the result shows
        idle(3000);
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(9L, record.get("entityId").getAsLong());
        assertEquals(70, record.get("score").getAsInt());
        // The activity sets RESULT_OK for its caller when it finishes.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertFalse(page.isTrainingStarted());
    }
}
