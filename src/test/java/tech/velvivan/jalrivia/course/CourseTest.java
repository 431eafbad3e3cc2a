/*
 * Runs the course screens under Robolectric's paused looper against a local backend: a PDF
 * courseware, a course video, a record kept offline and sent later, and a timed class task with
 * its back-press dialog. Each test navigates a CourseService postcard, marks the headband
 * contacted and builds the activity from next(). It then feeds attention values and checks the
 * record the backend receives and the result dialog. openCourseware and openClassTask share these
 * opening steps, and localRecords counts the records waiting on the device through the same
 * service. Opening a class task pauses the choreographer, and the after hook resumes it.
 */
package tech.velvivan.jalrivia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.next;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.app.Dialog;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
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
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.course.classtask.activity.ClassTaskActivity;
import tech.velvivan.jalrivia.course.courseware.activity.CoursewareActivity;
import tech.velvivan.jalrivia.course.ui.widget.RealTimeFocusChart;
import tech.velvivan.jalrivia.course.ui.widget.TimePanelLayout;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The course screens, opened through CourseService (DataStore.classCache) as the app's pages open them. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseTest {
    private BackendServer backend;

    @Before
    public void logInAsTeacher() throws Exception {
        backend = Drive.startBackendWithTeacher();
    }

    @After
    public void tearDown() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false); // the class task's frames (Robolectric keeps it between tests)
        Drive.stopBackend(backend);
    }

    @Test
    public void aCoursewarePagesItsPdfAndItsFinishUploadsTheAttentionForCoins() throws Exception {
        CoursewareActivity page = openCourseware();
        ViewPager2 pager = page.findViewById(R.id.pdf_pager);
        // The test PDF has two pages; the indicator reads the current page over the total.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("1/2", ((TextView) page.findViewById(R.id.tv_indicator_pdf)).getText().toString());
        // Jumping without smooth scrolling lets one short idle update the indicator.
        pager.setCurrentItem(1, false);
        idle(100);
        assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_indicator_pdf)).getText().toString());
        assertTrue(page.isTrainingStarted());

        // the headband's attention while the pages show, a value a second
        for (String focus : new String[] {"70", "80", "90"}) {
            // Three values, one a second; their mean is (70 + 80 + 90) / 3 = 80, the score the
            // result shows.
            MainScreenTest.dart("focus", focus);
            idle(1000);
        }
        page.findViewById(R.id.btn_courseware_finish).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("80", ((TextView) result.findViewById(R.id.text_score)).getText().toString());
        // the record the server keeps, and the coins it gave: one for each ten points
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(80, record.get("score").getAsInt());
        // 80 points give 8 coins.
        assertEquals(page.getString(R.string.course_focus_coin, 8), ((TextView) result.findViewById(R.id.text_reward_coin)).getText().toString());
    }

    @Test
    public void aCourseVideoPausesOnLowAttentionWithItsReminderAndAtItsEndUploadsTheRecord() throws Exception {
        String url = "https://media.example/course/video/lesson-1.mp4";
        // The backend serves a small file at the video's path, and the retriever reports a 4000 ms
        // duration, which the later four-second idle plays through.
        backend.files.put("/course/video/lesson-1.mp4", new byte[64]);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(url, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        DataStore.classCache.buildTrainingPostcard(TrainingType.TRAINING, PromoteType.FOCUS, tech.velvivan.componentbase.data.model.EvaluationType.COURSE,
                false, 9L, "专注视频", "", "专注视频第一课", url, "", true, true).navigation();
        MainScreenTest.dart("headbandState", "contacted");
        tech.velvivan.jalrivia.course.video.CourseVideoActivity page =
                Robolectric.buildActivity(tech.velvivan.jalrivia.course.video.CourseVideoActivity.class, next()).setup().get();
        assertEquals("专注视频第一课", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        // Pressing play starts both the video and the training.
        page.findViewById(R.id.exo_play).performClick();
        assertTrue(page.isTrainingStarted());
        MainScreenTest.dart("focus", "80");
        idle(1000);

        // attention drops: the video and the training stop; attention back, both go on
        com.google.android.exoplayer2.SimpleExoPlayer video = (com.google.android.exoplayer2.SimpleExoPlayer) page.player.exoPlayerLazy.getValue();
        MainScreenTest.dart("focus", "20");
        // A value of 20 pauses both the video and the training within one short idle; 80 resumes
        // them.
        idle(100);
        assertEquals(false, video.getPlayWhenReady());
        assertEquals(app.course.training.TrainingTask.TaskState.PAUSED, page.trainingTask.state);
        MainScreenTest.dart("focus", "80");
        idle(100);
        assertEquals(app.course.training.TrainingTask.TaskState.STARTED, page.trainingTask.state);
        assertTrue(video.getPlayWhenReady());

        // the video plays to its end: the record goes up and the result shows its coins
        idle(4000);
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        // The video's record is of kind training and carries the postcard's entity id 9.
        assertEquals("training", record.get("kind").getAsString());
        assertEquals(9L, record.get("entityId").getAsLong());
        // The activity finishes with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void aRecordThatCannotGoUpIsKeptAndSentOnceTheNetworkIsBack() throws Exception {
        CoursewareActivity page = openCourseware();
        MainScreenTest.dart("focus", "60");
        idle(1000);

        // The current network is saved so it can be restored; setting the active network to null
        // makes the upload fail.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) page.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.findViewById(R.id.btn_courseware_finish).performClick();
        // Waits until the failed upload is stored on the device, then checks that the backend got
        // nothing.
        until(CourseTest::oneRecordKept);
        assertTrue(backend.records.isEmpty());

        // back online, the app's sync (CourseService.runCountdown) sends the kept record and empties the store
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A one-slot array lets the lambda report the sent count, since a lambda can only capture
        // effectively final locals.
        int[] sent = new int[1];
        // runCountdown takes three callbacks and a continuation; only the third is used here, and
        // it receives how many kept records went up.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) ->
                DataStore.classCache.runCountdown(() -> kotlin.Unit.INSTANCE, n -> kotlin.Unit.INSTANCE, n -> { sent[0] = n; return kotlin.Unit.INSTANCE; }, done));
        assertEquals(1, sent[0]);
        // After the sync the local store is empty, and the backend holds the record with the 60
        // fed earlier.
        assertEquals(0, localRecords());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals(60, record.get("score").getAsInt());
    }

    @Test
    public void aClassTaskCountsDownItsChosenTimeWithTheFocusChartAndItsSoundAndSendsItsRecordAtTheEnd() throws Exception {
        ClassTaskActivity page = openClassTask();

        // the background sounds: once loaded, a long press lists them, the one picked is kept and played
        until(() -> page.getViewModel().listLive.getValue() != null);
        // A long press opens the sound list; row 1 is the stream sound, and the positive button
        // keeps the choice.
        page.findViewById(R.id.btn_music).performLongClick();
        Dialog sounds = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = sounds.findViewById(R.id.list_selections);
        Drive.layOut(list);
        assertEquals("溪流", ((TextView) list.getLayoutManager().findViewByPosition(1)).getText().toString());
        list.getLayoutManager().findViewByPosition(1).performClick();
        sounds.findViewById(R.id.btn_positive).performClick();
        // The chosen sound's URL is stored in preferences under key_background_sound_url.
        assertEquals(BackendServer.soundUrl("stream.wav"), app.storage.prefs.PrefsHelper.getString(page.getViewModel().repository.sharedPreferences, "key_background_sound_url", "", 0, null));

        // the setting page: 5, 10, 15 or 20 minutes; 10 and start
        TimePanelLayout panel = page.findViewById(R.id.time_panel);
        // Four buttons for 5, 10, 15 and 20 minutes; index 1 picks 10.
        assertEquals(4, panel.getChildCount());
        panel.getChildAt(1).performClick();
        page.findViewById(R.id.btn_start_timer).performClick();
        idle(1000);
        assertTrue(page.isTrainingStarted());
        android.app.NotificationManager notifications = (android.app.NotificationManager) page.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notification 1818 shows the time left: one second into 10:00 it reads 09:59, like the
        // timer on screen.
        assertEquals(page.getString(R.string.course_time_remaining_with_format, "09:59"),
                shadowOf(shadowOf(notifications).getNotification(1818)).getContentText().toString());
        assertEquals("09:59", ((TextView) page.findViewById(R.id.tv_time_remaining)).getText().toString());

        // attention: the focus value and the chart follow it; low attention sounds the alert
        RealTimeFocusChart chart = page.findViewById(R.id.realtime_focus_chart);
        int points = chart.points.size();
        MainScreenTest.dart("focus", "80");
        idle(1000);
        assertEquals("80%", ((TextView) page.findViewById(R.id.tv_focus_value)).getText().toString());
        // Each attention value adds one point to the chart.
        assertEquals(points + 1, chart.points.size());
        MainScreenTest.dart("focus", "20");
        idle(1000);
        // At 20 the low-focus warning plays through the task's sound pool.
        assertTrue(shadowOf(page.taskEventRepository.soundPool).wasResourcePlayed(R.raw.course_class_task_low_focus_warning));

        // the time runs out: the record goes up with its subject, content and planned time
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        // After ten minutes of looper time the countdown has reached zero, so the result dialog
        // shows.
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        JsonObject record = backend.records.values().iterator().next();
        assertEquals("task", record.get("kind").getAsString());
        // The subject and content are the ones the report postcard passed.
        assertEquals("语文", record.get("taskSubject").getAsString());
        assertEquals("预习", record.get("taskContent").getAsString());
        // originDuration is the planned time in seconds: 10 × 60 = 600.
        assertEquals(600, record.get("originDuration").getAsLong());
        assertTrue(shadowOf(shadowOf(notifications).getNotification(1818)).getContentText().toString().contains("10:00"));
    }

    @Test
    public void backDuringAClassTaskAsksFirstAndItsConfirmEndsTheTaskWithItsRecord() throws Exception {
        ClassTaskActivity page = openClassTask();
        page.findViewById(R.id.btn_start_timer).performClick(); // 5 minutes
        idle(1000);
        page.onBackPressed();
        idle(100);
        // The first back press pauses the task and asks; the positive button resumes it.
        assertEquals(app.course.training.TrainingTask.TaskState.PAUSED, page.trainingTask.state);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick(); // go on
        assertEquals(app.course.training.TrainingTask.TaskState.STARTED, page.trainingTask.state);

        page.onBackPressed();
        // The negative button ends the task at once and sends its record.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick(); // end it now
        until(() -> !backend.records.isEmpty());
        // Ending early still records the planned time: the default 5 minutes gives 300 seconds.
        assertEquals(300, backend.records.values().iterator().next().get("originDuration").getAsLong());
    }

    /** Opens the class task as the task page starts it (a subject and a content, through CourseService), the headband on. */
    private static ClassTaskActivity openClassTask() throws InterruptedException {
        // the focus balls turn without end: frames at their own pace, as on a device
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The report postcard carries the subject and content that the record later holds.
        DataStore.classCache.buildReportPostcard(TrainingType.TASK, PromoteType.HOMEWORK, 0L, "", "", "语文", "预习").navigation();
        MainScreenTest.dart("headbandState", "contacted");
        ClassTaskActivity page = Robolectric.buildActivity(ClassTaskActivity.class, next()).setup().get();
        // Half a second lets the page load before the test uses it.
        idle(500);
        return page;
    }

    /** Opens a courseware through CourseService, the headband on, and waits for its pages. */
    private static CoursewareActivity openCourseware() throws InterruptedException {
        // A courseware with entity id 7 and the two-page test PDF from the backend.
        DataStore.classCache.buildPromotePostcard(TrainingType.PROMOTE, PromoteType.FOCUS, 7L, "专注第一课",
                BackendServer.coursewareUrl("focus-lesson-1.pdf")).navigation();
        MainScreenTest.dart("headbandState", "contacted");
        CoursewareActivity page = Robolectric.buildActivity(CoursewareActivity.class, next()).setup().get();
        // Waits until the pager has an adapter before the test reads its pages.
        until(() -> ((ViewPager2) page.findViewById(R.id.pdf_pager)).getAdapter() != null);
        return page;
    }

    /**
     * localRecords throws the checked InterruptedException, so it is rethrown unchecked here to
     * serve as a plain condition for until.
     */
    private static boolean oneRecordKept() {
        try {
            return localRecords() == 1;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The course records kept on the device for upload (CourseService.getProgress). */
    private static int localRecords() throws InterruptedException {
        // Blocks on the suspend getProgress and casts its result to the count.
        return (Integer) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> DataStore.classCache.getProgress(done));
    }

}
