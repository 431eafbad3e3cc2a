package tech.velvivan.jalrivia.liveclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;

import app.di.module.TeachingMappers;
import app.liveclass.piechart.CoinRewardDialog;
import app.liveclass.viewmodels.FocusTeachingPlanListCoroutine;
import app.liveclass.viewmodels.HistoryViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import liveclass.dialogs.LiveClassEntryFragment;
import liveclass.dialogs.StudentDetailDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.classdata.data.model.StudentAttentionData;
import tech.velvivan.jalrivia.classdata.data.service.TeacherLiveClassService;
import tech.velvivan.jalrivia.classdata.ui.activities.LiveClassMainActivity;
import tech.velvivan.jalrivia.classdata.ui.fragments.LiveClassDistributionFragment;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService;
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService;
import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity;
import tech.velvivan.jalrivia.liveclass.ui.activities.StatisticsActivity;
import tech.velvivan.jalrivia.liveclass.ui.fragments.LiveClassStarterFragment;
import tech.velvivan.jalrivia.liveclass.ui.fragments.TeachingProgressFragment;
import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The live class (/liveclass/entry of the main screen, /liveclass/live_class), a teacher with a class logged in. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveClassTest {
    private BackendServer backend;
    /**
     * Set only by openLiveClass, so it stays null in the other tests and tearDown skips it.
     */
    private ServiceController<TeacherUdpService> teacher;
    /**
     * Set only by openDashboard, and likewise destroyed in tearDown only when a test opened the
     * dashboard.
     */
    private ServiceController<TeacherLiveClassService> dashboardService;

    @Before
    public void logInWithAClass() throws Exception {
        // The school and class are put in first so that the teacher's schoolId "1" and class entry
        // 1 point at existing rows.
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        backend.classes.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"一班\",\"gradeId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        // This local shadows the field of the same name, so the field stays null here. Only the
        // JsonObject that addUser returns gets the school and the class.
        JsonObject teacher = backend.addUser("13812345678", "secret123", "TEACHER", "王老师");
        teacher.addProperty("schoolId", "1");
        teacher.getAsJsonArray("classes").add(1);
        // Logging in through the main screen's flow leaves the app holding the teacher's session,
        // which every test relies on.
        MainScreenTest.logIn("13812345678", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        if (teacher != null) teacher.destroy();
        if (dashboardService != null) dashboardService.destroy();
        // One test pauses the choreographer, and this shadow setting is global, so it is reset for
        // the tests that follow.
        ShadowChoreographer.setPaused(false);
        Drive.stopBackend(backend);
    }

    @Test
    public void theStarterStartsAFocusClassWithTheChosenPlanAndOpensTheLiveClass() throws Exception {
        // All of its assertions live in startFocusClass, which other tests reuse as a step.
        startFocusClass();
    }

    @Test
    public void aSecondStartWhileTheFirstIsSentKeepsItsLoadingAndStartsOneClass() throws Exception {
        LiveClassStarterFragment starter = openStarter();
        RecyclerView plans = starter.requireView().findViewById(R.id.list_teaching_plan);
        // The plan list fills asynchronously, so the wait is for an adapter with at least one item
        // before the first plan is picked.
        until(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0);
        Drive.layOut(plans);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        View start = starter.requireView().findViewById(R.id.bt_start_focus_class);
        start.performClick();
        Thread.sleep(1100); // past the click interval (real time), the answer not yet handled
        start.performClick();
        // Loading is still true after the second click, so the second click did not end the first
        // request's loading state.
        assertEquals(Boolean.TRUE, starter.getViewModel().loading.getValue());
        until(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        idle(500);
        // Exactly one classroom recorded means the two clicks started one class.
        assertEquals(1, backend.classrooms.size());
    }

    @Test
    public void theStatisticsShowTheClassGiveCoinsShowARecordAndEndTheClass() throws Exception {
        ShadowChoreographer.setPaused(true); // frames as time passes: the ongoing item's mark animates forever
        addStudent();
        // the student's device uploaded a record of plan 2's first item (itemId 4) with the attention it measured
        JsonObject device = backend.addUser("xiaoming", "secret123", "STUDENT", "小明");
        // The record ties the student's user id to entity 4 and carries three attention values:
        // 50, 70 and 80.
        backend.records.put("1", JsonParser.parseString("{\"id\":1,\"kind\":\"promote\",\"userId\":\"" + device.get("id").getAsString()
                + "\",\"entityId\":4,\"eeg\":{\"attentionData\":[50,70,80]}}").getAsJsonObject());
        // a second student, whose device uploaded nothing: no record, so no coins for it
        backend.students.put("2", JsonParser.parseString("{\"id\":2,\"name\":\"小红\",\"loginName\":\"xiaohong\",\"studentId\":100002,"
                + "\"deviceSn\":\"SN2\",\"classId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        startFocusClass();
        // The live class must be open, with its teacher service bound, before its statistics
        // button can open StatisticsActivity.
        LiveClassActivity live = openLiveClass();
        until(() -> live.findViewById(R.id.btn_open_statistic).hasOnClickListeners()); // once the teacher service is bound
        live.findViewById(R.id.btn_open_statistic).performClick();
        // Drive.next gives the intent that the statistics click started, so the activity is built
        // from the app's own intent. The controller is kept for the recreation further down.
        org.robolectric.android.controller.ActivityController<StatisticsActivity> statisticsController = Robolectric.buildActivity(StatisticsActivity.class, Drive.next()).setup();
        StatisticsActivity statistics = statisticsController.get();
        // the distribution: the plan, the class's two students (no attention yet) on the pie chart
        until(() -> "听音专注".equals(((TextView) statistics.findViewById(R.id.tv_plan_name)).getText().toString()));
        LiveClassPieChart pie = statistics.findViewById(R.id.pie_chart);
        // A slice of value 2 counts both students of class 1 in one group.
        until(() -> pie.slices.stream().anyMatch(slice -> slice.getValue() == 2));
        // its filter's 部分学生 lists those students
        Fragment distribution = statistics.getSupportFragmentManager().findFragmentById(R.id.fragment_statistics);
        distribution.requireView().findViewById(R.id.tv_filter).performClick();
        idle(300);
        // The dialog is looked up by tag in the distribution fragment's child manager, which the
        // filter click used to show it.
        liveclass.dialogs.FilterStudentsDialog filter = (liveclass.dialogs.FilterStudentsDialog) distribution.getChildFragmentManager().findFragmentByTag("FilterStudentsDialog");
        // The order is 小明, then 小红, matching student ids 1 and 2.
        assertEquals(Arrays.asList("小明", "小红"), Arrays.asList(filter.distributionAdapter.students.get(0).name, filter.distributionAdapter.students.get(1).name));
        filter.dismiss();

        // the teaching progress: the item's students, coins for 小明's record, his record detail
        ((TabLayout) statistics.findViewById(R.id.tab_statistics)).getTabAt(1).select();
        idle(100);
        TeachingProgressFragment progress = (TeachingProgressFragment) statistics.getSupportFragmentManager().findFragmentById(R.id.fragment_statistics);
        RecyclerView items = progress.requireView().findViewById(R.id.list_plan_progress);
        // Three rows appear for plan 2; the row at position 1 is clicked to show its students.
        until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
        Drive.layOut(items);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView rank = progress.requireView().findViewById(R.id.list_student_rank);
        // Both students of the class are ranked, 小明 first at position 0 and 小红 at 1, as the clicks
        // below assume.
        until(() -> rank.getAdapter() != null && rank.getAdapter().getItemCount() == 2);
        Drive.layOut(rank);
        // 小红 has no record, so her coin button only shows a toast and opens no reward dialog.
        rank.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_student_coin).performClick();
        assertEquals("该学生暂无记录", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CoinRewardDialog);
        rank.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_student_coin).performClick();
        CoinRewardDialog coins = (CoinRewardDialog) ShadowDialog.getLatestDialog();
        // Picking a coin amount and confirming sends the award; idle lets the pick take effect
        // before the confirm.
        coins.findViewById(R.id.iv_coin).performClick();
        idle(100);
        coins.findViewById(R.id.btn_positive).performClick();
        until(() -> !backend.classroomAwards.isEmpty());
        JsonObject award = backend.classroomAwards.get("1");
        // The award ties class 1, plan 2, student 1 and record 1 to 5 coins, the amount chosen in
        // the dialog.
        assertEquals(Arrays.asList(1L, 2L, 1L, 1L, 5L), Arrays.asList(award.get("classId").getAsLong(), award.get("planId").getAsLong(),
                award.get("studentId").getAsLong(), award.get("recordId").getAsLong(), award.get("award").getAsLong()));

        rank.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        StudentDetailDialog detail = (StudentDetailDialog) progress.getChildFragmentManager().findFragmentByTag(StudentDetailDialog.class.getSimpleName());
        // The detail shows the 5 coins just awarded, which it must read back after the award was
        // stored.
        until(() -> "5".equals(((TextView) detail.requireView().findViewById(R.id.tv_coin_num)).getText().toString()));
        RecyclerView focus = detail.requireView().findViewById(R.id.list_focus);
        Drive.layOut(focus);
        View record = focus.findViewHolderForAdapterPosition(0).itemView;
        // From the attention values 50, 70 and 80, the best is 80, the maximum. The average 200/3
        // ≈ 66.67 shows as 67, so it is rounded, not truncated.
        assertEquals(Arrays.asList("射击", "80", "67"), Arrays.asList(((TextView) record.findViewById(R.id.tv_item_name)).getText().toString(),
                ((TextView) record.findViewById(R.id.tv_best)).getText().toString(), ((TextView) record.findViewById(R.id.tv_average)).getText().toString()));
        // a rotation brings the detail back with the same student's record
        android.os.Bundle saved = new android.os.Bundle();
        // The activity is torn down the way a configuration change does: state is saved into the
        // bundle, then a new activity is built from the same intent with that bundle. The fragment
        // managers restore the detail dialog by its tag.
        statisticsController.pause().stop().saveInstanceState(saved).destroy();
        statisticsController = Robolectric.buildActivity(StatisticsActivity.class, statistics.getIntent()).setup(saved);
        idle(100);
        StudentDetailDialog restored = (StudentDetailDialog) ((TeachingProgressFragment) statisticsController.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_statistics)).getChildFragmentManager().findFragmentByTag(StudentDetailDialog.class.getSimpleName());
        until(() -> "5".equals(((TextView) restored.requireView().findViewById(R.id.tv_coin_num)).getText().toString()));

        // Ending the class from the restored activity must lead back to the main screen, checked
        // through the next started intent.
        statisticsController.get().findViewById(R.id.tv_end_live_class).performClick();
        idle(600);
        assertEquals(MainActivity.class.getName(), Drive.next().getComponent().getClassName());
    }

    /** The starter's second plan of the first category (plan 2) started as a focus class of class 1. */
    private void startFocusClass() throws Exception {
        LiveClassStarterFragment starter = openStarter();
        // a category tab's plans (the tabs are the promote service's categories, DataStore.classGroupCache)
        HistoryViewModel model = starter.getViewModel();
        RecyclerView plans = starter.requireView().findViewById(R.id.list_teaching_plan);
        until(() -> plans.getAdapter() != null); // the first tab's plans came first, not after the category's below
        // The coroutine runs directly in the view model's scope with the arguments (model, 1,
        // null). The wait below for exactly three items tells its result apart from the first
        // tab's list.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FocusTeachingPlanListCoroutine(model, 1, null));
        until(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3);
        Drive.layOut(plans);
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        starter.requireView().findViewById(R.id.bt_start_focus_class).performClick();
        until(() -> !backend.classrooms.isEmpty());
        JsonObject classroom = backend.classrooms.get("1");
        assertEquals(1L, classroom.get("classId").getAsLong());
        assertEquals(2L, classroom.get("planId").getAsLong());
        // Peeking waits for the started activity without removing its intent, which Drive.next
        // reads next.
        until(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LiveClassActivity.class.getName(), Drive.next().getComponent().getClassName());
    }

    @Test
    public void theLiveGridShowsTheClassReceivesTheStudentsAttentionAndSendsTheLed() throws Exception {
        // Student 1 belongs to class 1, so the live grid has one card. The added user lets that
        // student log in below.
        addStudent();
        backend.addUser("xiaoming", "secret123", "STUDENT", "小明");
        LiveClassActivity live = openLiveClass();
        RecyclerView grid = live.findViewById(R.id.list_online_student);
        // The grid fills once the class's students have loaded; one card means 小明 alone.
        until(() -> grid.getAdapter().getItemCount() == 1);
        Drive.layOut(grid);
        assertEquals("小明", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name)).getText().toString());

        // a student device's service, beside the teacher's: 小明 logged in on it, it sends his attention under his login name
        MainScreenTest.logIn("xiaoming", "secret123");
        // The service is only created, not bound. Its send call is made directly, as the device's
        // code would make it.
        ServiceController<StudentUdpService> student = Robolectric.buildService(StudentUdpService.class).create();
        // Attention 72 is sent, which the wait below looks for in the teacher's view model.
        student.get().sendAttentionData(72.0, true);
        // the teacher's service gives it to his card's student (the grid's list)
        until(() -> Integer.valueOf(72).equals(teacher.get().getViewModel().plans.getValue().get(0).focusValue));
        // his card shows him connected (a worn headband at full battery: no low-battery icon)
        idle(100);
        Drive.layOut(grid);
        // An enabled name marks the card as connected after the attention arrived.
        assertTrue(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name).isEnabled());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_low_battery).getVisibility());

        Switch led = live.findViewById(R.id.switch_led);
        // Switching the LED on, waiting, then off exercises both sends. The wait that follows ends
        // once the student's service reports itself inactive.
        led.setChecked(true);
        idle(500);
        led.setChecked(false);
        until(() -> !student.get().isActive());

        live.findViewById(R.id.btn_pre_class_training).performClick();
        idle(100);
        // The training activity is compared by its class name string, as the class is not
        // referenced here.
        assertEquals("tech.velvivan.jalrivia.training.ui.activity.PreClassTrainingActivity", Drive.next().getComponent().getClassName());
        // Nothing else holds this controller, so the test destroys it itself.
        student.destroy();
    }

    @Test
    public void theDashboardBindsTheTeachersServiceWhichAcceptsAStudentsAttentionOverTcp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        LiveClassMainActivity dashboard = openDashboard();
        // The dashboard shows the distribution fragment in its slot as soon as it is set up.
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_distribution) instanceof LiveClassDistributionFragment);
        until(() -> ((Switch) dashboard.findViewById(R.id.switch_led)).isEnabled()); // the class has begun

        // a student's device connects to the teacher's TCP port and sends its attention
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 7777)) {
            OutputStream out = socket.getOutputStream();
            out.write(TeachingMappers.serialize(new StudentAttentionData("device-1", "小明", "一班", 72, 0.8f,
                    System.currentTimeMillis(), false, 3, "")));
            out.flush();
            RecyclerView online = dashboard.findViewById(R.id.list_online_student);
            // One card appears once the service has read the object from the socket and passed it
            // on to the dashboard.
            until(() -> online.getAdapter().getItemCount() == 1);
            Drive.layOut(online);
            assertEquals("小明", ((TextView) online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name)).getText().toString());
            assertEquals("72", ((TextView) online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_attention)).getText().toString());
            TextView average = dashboard.findViewById(R.id.text_average_attention);
            // With one student at 72, the class average is also 72. The comparison uses
            // contentEquals because getText returns a CharSequence.
            until(() -> "72".contentEquals(average.getText()));
        }

        // end class: the app bar's right icon, then the dialog's confirm stops the service and closes the dashboard
        dashboard.findViewById(R.id.iv_right).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The next stopped service being TeacherLiveClassService shows that the confirm stopped
        // the service.
        assertEquals(TeacherLiveClassService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void theDashboardDropsDataOfAnotherClassAndGoesOnReceiving() throws Exception {
        LiveClassMainActivity dashboard = openDashboard();
        try (Socket other = new Socket(InetAddress.getLoopbackAddress(), 7777)) {
            // The first connection sends a serialized Date, which is not student attention data.
            other.getOutputStream().write(TeachingMappers.serialize(new java.util.Date()));
            // The sleep gives the service time to read and drop the foreign object before this
            // socket closes.
            Thread.sleep(500);
        }
        // A second connection with valid data must still reach the dashboard, so the first one did
        // not stop the listener.
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 7777)) {
            socket.getOutputStream().write(TeachingMappers.serialize(new StudentAttentionData("device-1", "小明", "一班", 72, 0.8f,
                    System.currentTimeMillis(), false, 3, "")));
            RecyclerView online = dashboard.findViewById(R.id.list_online_student);
            until(() -> online.getAdapter().getItemCount() == 1);
        }
    }

    @Test
    public void theDashboardShowsAStudentWhoseDataIsOlderThanTenSecondsWithoutAttention() throws Exception {
        LiveClassMainActivity dashboard = openDashboard();
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 7777)) {
            // The timestamp lies 11,000 ms in the past, beyond ten seconds, while the attention
            // sent is still 72.
            socket.getOutputStream().write(TeachingMappers.serialize(new StudentAttentionData("device-1", "小明", "一班", 72, 0.8f,
                    System.currentTimeMillis() - 11_000, false, 3, "")));
            RecyclerView online = dashboard.findViewById(R.id.list_online_student);
            until(() -> online.getAdapter().getItemCount() == 1);
            Drive.layOut(online);
            // Both attention and battery show "-" although values were sent, because the data
            // counts as stale.
            assertEquals("-", ((TextView) online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_attention)).getText().toString());
            assertEquals("-", ((TextView) online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_battery)).getText().toString());
        }
    }

    /** The teacher dashboard /liveclass/main, bound to a TeacherLiveClassService created here. */
    private LiveClassMainActivity openDashboard() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Registering this service's binder with the shadow application makes the activity's
        // bindService receive this exact instance.
        dashboardService = Robolectric.buildService(TeacherLiveClassService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TeacherLiveClassService.class),
                dashboardService.get().onBind(new Intent(app, TeacherLiveClassService.class)));
        // Navigating through ARouter queues the started intent, which Drive.next hands to the
        // activity built from it.
        ARouter.getInstance().build("/liveclass/main").navigation();
        return Robolectric.buildActivity(LiveClassMainActivity.class, Drive.next()).setup().get();
    }

    private void addStudent() {
        // Student 1's login name xiaoming matches the user that the tests add for him.
        backend.students.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"小明\",\"loginName\":\"xiaoming\",\"studentId\":100001,"
                + "\"deviceSn\":\"SN1\",\"classId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
    }

    /** /liveclass/live_class with the teacher's service, which it starts and binds (ended after the test). */
    private LiveClassActivity openLiveClass() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Stored in the field so tearDown destroys it. Its binder is registered the same way as
        // the dashboard's service.
        teacher = Robolectric.buildService(TeacherUdpService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TeacherUdpService.class),
                teacher.get().onBind(new Intent(app, TeacherUdpService.class)));
        ARouter.getInstance().build("/liveclass/live_class").navigation();
        return Robolectric.buildActivity(LiveClassActivity.class, Drive.next()).setup().get();
    }

    /** The main screen's live-class page and its starter. */
    private static LiveClassStarterFragment openStarter() throws Exception {
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        // The idle lets the main activity finish its first frames before the pager is moved.
        idle(100);
        // The page is found by route in focusPathArray, so a change in page order does not break
        // the lookup.
        int page = Arrays.asList(main.focusPathArray).indexOf("/liveclass/entry");
        ((ViewPager2) main.findViewById(R.id.pager_main)).setCurrentItem(page, false);
        // The pager moves without animation, and the idle gives time for the page's fragment to be
        // added.
        idle(500);
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which here
        // equals the page position.
        LiveClassEntryFragment entry = (LiveClassEntryFragment) main.getSupportFragmentManager().findFragmentByTag("f" + page);
        Fragment host = entry.getChildFragmentManager().findFragmentById(R.id.liveclass_nav_host);
        // The nav host's first child fragment is its current destination, which the cast expects
        // to be the starter.
        return (LiveClassStarterFragment) host.getChildFragmentManager().getFragments().get(0);
    }
}
