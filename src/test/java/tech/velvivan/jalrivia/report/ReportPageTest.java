/*
 * Drives the student's report screens against a local test backend: setup adds a student and logs
 * in, and each test seeds records, opens a screen and polls its fragments until the data has come.
 * The report page is reached through the main screen's menu. Its history and chart pages sit in
 * nested nav hosts, which history, rows and chartOf walk one primary fragment at a time, returning
 * null until each level exists. The tests cover the tab order, the arguments of a student's
 * report, empty, paged and failing history lists, and the chart reports of training, promote and
 * task records. They also cover a training game's end and the mappers that place the class average
 * curve.
 */
package tech.velvivan.jalrivia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import app.data.DataStore;
import app.report.fragment.ReportEntryFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import course.dialog.result.TrainingResultDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import tech.velvivan.base.widget.BaseAssessmentProgressBar;
import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.activity.ReportMainActivity;
import tech.velvivan.jalrivia.report.ui.activity.TrainingReportActivity;
import tech.velvivan.jalrivia.report.ui.fragment.ChartReportFragment;
import tech.velvivan.jalrivia.report.ui.fragment.HistoryReportFragment;
import tech.velvivan.jalrivia.report.ui.fragment.ReportMainFragment;
import tech.velvivan.jalrivia.report.ui.widget.FocusCubicChart;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The report page (/report/entry), a page of a non-teacher's main screen. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportPageTest {
    private BackendServer backend;
    /**
     * The logged-in student's backend row; tests splice its generated id into seeded records so
     * that the history belongs to this user.
     */
    private JsonObject pupil;

    @Before
    public void logInAsAStudent() throws Exception {
        backend = Drive.startBackend();
        pupil = backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        pupil.addProperty("gender", 1);
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void tearDown() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false); // the game's frames (Robolectric keeps it between tests)
        Drive.stopBackend(backend);
    }

    @Test
    public void theReportPageShowsTheRecordTypesTabsWithThePromoteTypeFirst() throws Exception {
        ReportMainFragment report = openReportPage();
        // Opening the page must have filled the shared student cache.
        assertNotNull(DataStore.studentCache);
        DataTabLayout tabs = report.requireView().findViewById(R.id.data_tab_report_main);
        StringBuilder titles = new StringBuilder();
        // The four tabs are found by their tags, tab_0 to tab_3, in display order.
        for (int i = 0; i < 4; i++) {
            RadioButton tab = tabs.findViewWithTag("tab_" + i);
            // Each title is followed by * when its tab is checked and then by a space, so the
            // expected string also ends with a space.
            titles.append(tab.getText()).append(tab.isChecked() ? "*" : "").append(' ');
        }
        // Only the first tab, the promote one, is checked when the page opens.
        assertEquals(report.getString(R.string.componentbase_promote_training_type) + "* "
                + report.getString(R.string.componentbase_evaluation_training_type) + " "
                + report.getString(R.string.componentbase_training_training_type) + " "
                + report.getString(R.string.componentbase_task_type) + " ", titles.toString());
        // With the promote tab selected, the sub tab row is shown.
        assertEquals(View.VISIBLE, report.requireView().findViewById(R.id.data_tab_report_sub).getVisibility());
    }

    @Test
    public void aStudentsReportOpensOnTheReportMainPageWithTheStudent() throws Exception {
        // The three extras must come back unchanged through the fragment's args.
        ARouter.getInstance().build("/report/main").withLong("extra_student_id", 7L).withString("extra_student_name", "小红")
                .withInt("extra_focus_coin", 3).navigation();
        ReportMainActivity activity = Robolectric.buildActivity(ReportMainActivity.class, Drive.next()).setup().get();
        idle(500);
        // The extras are checked on the primary page of the activity's nav host, not on the
        // activity itself.
        ReportMainFragment report = (ReportMainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("7 小红 3", report.getArgs().getExtraStudentId() + " " + report.getArgs().getExtraStudentName() + " "
                + report.getArgs().getExtraFocusCoin());
    }

    @Test
    public void theTrainingTabShowsItsHistoryEmptyWhileTheUserHasNoTrainingRecords() throws Exception {
        ReportMainFragment report = openReportPage();
        ((RadioButton) report.requireView().findViewById(R.id.data_tab_report_main).findViewWithTag("tab_2")).performClick();
        // tab_2 is the training tab, by the title order checked in the first test; the idle lets
        // the switch run before polling.
        idle(300);
        // Only the empty view is polled; once it shows, the list must already be gone.
        Drive.until(() -> report.requireView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.requireView().findViewById(R.id.list_history).getVisibility());
    }

    @Test
    public void theTrainingTabListsTheUsersTrainingRecordAndOpensItsChartReport() throws Exception {
        // One training record with three samples a minute apart, and stability 88, average 75.0
        // and speed 60 for the label check.
        backend.records.put("1", JsonParser.parseString("{\"id\":1,\"kind\":\"training\",\"userId\":" + pupil.get("id") + ",\"entityName\":\"种树\","
                + "\"entityType\":2,\"score\":80,\"completedTimes\":1,\"avgAttention\":75.0,\"stability\":88,\"immersionSpeed\":60,\"award\":8,"
                + "\"created\":1700000000000,\"eeg\":{\"attentionData\":[60,90,75],\"timestampData\":[0,60000,120000],\"startTimestamp\":0,\"endTimestamp\":120000}}").getAsJsonObject());
        ReportMainFragment report = openReportPage();
        ((RadioButton) report.requireView().findViewWithTag("tab_2")).performClick();

        // the day's group lists the record, and the first record opens at once: its chart report in the history's own
        // nav host, with the record's data
        until(() -> chartOf(report, R.id.report_nav_host_fragment, R.id.report_nav_host_fragment) != null);
        // The history page must have drawn its item text, next to the chart it opened.
        assertNotNull(report.getChildFragmentManager().findFragmentById(R.id.report_nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().requireView().findViewById(R.id.tv_child_item_history));
        // The id is passed twice: the report's host shows the history page, and the history page's
        // own host, under the same id, shows the chart report.
        FocusCubicChart chart = chartOf(report, R.id.report_nav_host_fragment, R.id.report_nav_host_fragment);
        LineDataSet mine = chart.getData().getDataSetByIndex(0);
        // Timestamps 0, 60000 and 120000 ms give x 0, 1 and 2, and the y values are the attention
        // samples as stored.
        assertEquals("0.0:60.0 1.0:90.0 2.0:75.0", points(mine));
        // The bars read stability, average and speed in that order: 88, 75.0 shown as 75, and 60.
        assertEquals("88 75 60", labels((View) chart.getParent()));
    }

    @Test
    public void theTrainingHistoryLoadsPagesAtItsEndUntilNoneIsLeftAndShowsAFailedLoadWhenTheServerIsGone() throws Exception {
        for (int i = 1; i <= 21; i++) { // 21 records, one a day: a page of 20 and one more
            // Record i is created i days after a fixed instant, so record 21 is the newest day and
            // record 1 the oldest.
            backend.records.put(String.valueOf(i), JsonParser.parseString("{id:" + i + ",kind:'training',userId:" + pupil.get("id")
                    + ",entityName:'种树',entityType:2,score:80,completedTimes:1,avgAttention:75.0,stability:88,immersionSpeed:60,award:8,created:"
                    + (1700000000000L + i * 86_400_000L) + ",eeg:{attentionData:[60,90],timestampData:[0,60000],startTimestamp:0,endTimestamp:60000}}").getAsJsonObject());
        }
        ReportMainFragment report = openReportPage();
        report.requireView().findViewWithTag("tab_2").performClick();
        // the first page, 20 days (the newest opened on its record); the load-more row at the list's end asks for the next
        // page (the oldest day), then for another, which is empty: the end, and the row goes (the list scrolled to its end)
        until(() -> {
            // Each poll scrolls to the last row, which brings the load-more row into view and so
            // asks for the next page; the guard skips the scroll until the list and its view
            // exist.
            if (rows(report) != null && history(report).getView() != null) {
                ((RecyclerView) history(report).requireView().findViewById(R.id.list_history)).scrollToPosition(rows(report).getItemCount() - 1);
            }
            // 22 entries are the 20 day groups of the first page, the opened newest group's
            // record, and the oldest day's group from the second page; itemCount equal to the data
            // size means the load-more row is gone.
            return rows(report) != null && rows(report).getData().size() == 22 && rows(report).getItemCount() == 22;
        });
        // Entry 21 is the group of record 1, one day after the base instant, formatted with the
        // pattern the expected string uses.
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(1700000000000L + 86_400_000L)),
                ((app.report.model.HistoryGroup) rows(report).getData().get(21)).date);

        // the history opened again, and the server gone once its first page came: the next page's load fails, its row says so
        HistoryReportFragment first = history(report);
        // Going to the task tab and back replaces the history page with a new one, which loads
        // from its first page again.
        report.requireView().findViewWithTag("tab_3").performClick();
        idle(300);
        report.requireView().findViewWithTag("tab_2").performClick();
        // Runs the main looper until a history page other than the old one shows with its adapter,
        // for at most 30 seconds.
        for (long end = System.currentTimeMillis() + 30_000; (history(report) == first || rows(report) == null) && System.currentTimeMillis() < end; Thread.sleep(2)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask(); // one message at a time: stop before the next page's
        }
        // Stopping the backend now makes the next page's request fail while the first page is
        // already shown.
        Drive.stopBackend(backend);
        RecyclerView list = history(report).requireView().findViewById(R.id.list_history);
        until(() -> {
            // The list is laid out on each poll so that position 21 gets a view holder.
            Drive.layOut(list);
            // Position 21 follows the reopened first page's 21 entries, its 20 groups and the
            // opened record, so it is the load-more row.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(21);
            return row != null && "加载失败".contentEquals(((android.widget.TextView) row.itemView).getText());
        });
    }

    @Test
    public void thePromoteAndTaskTabsListTheUsersRecordsAndOpenTheirChartReports() throws Exception {
        // Both records share this two-point track, so only their labels tell the two charts apart.
        String track = ",eeg:{attentionData:[60,90],timestampData:[0,60000],startTimestamp:0,endTimestamp:60000}";
        // as the upload routes keep them: a promote record of plan 1's item 2 (category 0, FOCUS, the first sub tab), a class task's
        backend.records.put("1", JsonParser.parseString("{id:1,kind:'promote',userId:" + pupil.get("id") + ",entityId:2,entityType:0,score:70,"
                + "avgAttention:75.0,stability:88,immersionSpeed:60,award:7,created:1700000000000" + track + "}").getAsJsonObject());
        // The task record has stability 66, average 55.0 and speed 20, which its chart's labels
        // must show.
        backend.records.put("2", JsonParser.parseString("{id:2,kind:'task',userId:" + pupil.get("id") + ",entityType:3,score:60,avgAttention:55.0,"
                + "stability:66,immersionSpeed:20,award:6,created:1700000100000,originDuration:600,taskSubject:'数学',taskContent:'口算'" + track + "}").getAsJsonObject());
        ReportMainFragment report = openReportPage();
        // the promote tab (first) lists the record under its plan, and the row opens the plan's chart report
        until(() -> rows(report) != null && chartOf(report, R.id.report_nav_host_fragment, R.id.report_nav_host_fragment) != null);
        // Index 1 is the record row that follows its plan's group at index 0.
        assertEquals("1", ((app.report.model.HistoryRecord) rows(report).getData().get(1)).uniqueRecordId);
        assertEquals("88 75 60", labels((View) chartOf(report, R.id.report_nav_host_fragment, R.id.report_nav_host_fragment).getParent()));

        HistoryReportFragment promote = history(report);
        // tab_3 is the task tab; the wait needs a history page other than the promote one, so the
        // old chart cannot end it.
        report.requireView().findViewWithTag("tab_3").performClick();
        until(() -> history(report) != promote && rows(report) != null && chartOf(report, R.id.report_nav_host_fragment, R.id.report_nav_host_fragment) != null);
        assertEquals("2", ((app.report.model.HistoryRecord) rows(report).getData().get(1)).uniqueRecordId);
        assertEquals("66 55 20", labels((View) chartOf(report, R.id.report_nav_host_fragment, R.id.report_nav_host_fragment).getParent()));
    }

    @Test
    public void theAverageCurveStartsBesideItsOwnSectionAfterASectionWithoutAverage() {
        // a 2-minute section with no average, then a 1-minute one with an average: its curve starts at minute 2
        String eeg2 = "\"eeg\":{\"attentionData\":[50,60],\"timestampData\":[0,60000],\"startTimestamp\":0,\"endTimestamp\":120000}";
        // eeg2 spans 120000 ms, two minutes, and eeg1 spans 60000 ms, one minute.
        String eeg1 = "\"eeg\":{\"attentionData\":[70,80],\"timestampData\":[0,30000],\"startTimestamp\":0,\"endTimestamp\":60000}";
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Item 1 has no entry in average, so the class curve is empty until item 2's section
        // starts after item 1's two minutes: its first x is 2.
        tech.velvivan.jalrivia.report.data.model.PromoteReportResponse promote = gson.fromJson("{\"mine\":[{\"itemId\":1,\"entityName\":\"a\",\"originDuration\":600,"
                + eeg2 + "},{\"itemId\":2,\"entityName\":\"b\",\"originDuration\":600," + eeg1 + "}],\"average\":[{\"itemId\":2," + eeg1 + "}]}",
                tech.velvivan.jalrivia.report.data.model.PromoteReportResponse.class);
        assertEquals(2f, app.type.ReportChartMapper.mapPromoteReportToChartRecord(promote).classPointFs.get(0).x, 0.001f);
        // The homework response keys its sections by entityId instead of itemId, and its mapper
        // must place the curve the same way.
        tech.velvivan.jalrivia.report.data.model.HomeworkReportResponse homework = gson.fromJson("{\"mine\":[{\"entityId\":1,\"entityName\":\"a\","
                + eeg2 + "},{\"entityId\":2,\"entityName\":\"b\"," + eeg1 + "}],\"average\":[{\"entityId\":2,\"entityName\":\"b\"," + eeg1 + "}]}",
                tech.velvivan.jalrivia.report.data.model.HomeworkReportResponse.class);
        assertEquals(2f, app.type.ReportChartMapper.mapHomeworkResponseToChartRecord(homework).classPointFs.get(0).x, 0.001f);
    }

    /** The history page the report's nested host shows. */
    private static HistoryReportFragment history(ReportMainFragment report) {
        // Each missing level gives null, so callers can poll this from the moment the page opens.
        androidx.fragment.app.Fragment host = report.getChildFragmentManager().findFragmentById(R.id.report_nav_host_fragment);
        androidx.fragment.app.Fragment page = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return page instanceof HistoryReportFragment ? (HistoryReportFragment) page : null;
    }

    /** The history's list adapter, once its first page came; else null. */
    private static app.report.adapter.HistoryAdapter rows(ReportMainFragment report) {
        HistoryReportFragment page = history(report);
        // The adapter is read straight from the page's field.
        return page == null ? null : page.adapter;
    }

    @Test
    public void aTrainingGamesEndOpensTheTrainingReportWithTheRecordsChart() throws Exception {
        tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity game = Drive.openGame(
                tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity.class, "neuralfeedback-tree-3-011", 9L, "种树", 3, "");
        // a pupil's game starts from the course's intro (the focus ball is off), after the 3-2-1 countdown
        idle(500);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Sends at least five readings and at most fifteen, going past five only while training
        // runs; 90 - 20 * (i % 2) gives 90 for even i and 70 for odd i.
        for (int i = 0; i < 15 && (i < 5 || game.isTrainingStarted()); i++) {
            MainScreenTest.dart("focus", String.valueOf(90 - 20 * (i % 2)));
            // One second of looper time passes per reading.
            idle(1000);
        }
        // The result dialog must be both the latest dialog and showing before its report button is
        // tapped.
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainingResultDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reward_read_report).performClick();
        // The report button starts the training report, which Robolectric builds from that started
        // intent.
        TrainingReportActivity activity = Robolectric.buildActivity(TrainingReportActivity.class, Drive.next()).setup().get();
        until(() -> chartOf(activity.getSupportFragmentManager().findFragmentById(R.id.container_training_report)) != null);

        // the newest training record (the game's) as the chart report shows it: its attention line and scores
        JsonObject record = backend.records.values().iterator().next();
        FocusCubicChart chart = chartOf(activity.getSupportFragmentManager().findFragmentById(R.id.container_training_report));
        LineDataSet mine = chart.getData().getDataSetByIndex(0);
        com.google.gson.JsonArray attention = record.getAsJsonObject("eeg").getAsJsonArray("attentionData");
        // Only the last point is compared, against the record's last attention sample, within
        // 0.01.
        assertEquals(attention.get(attention.size() - 1).getAsFloat(), mine.getEntryForIndex(mine.getEntryCount() - 1).getY(), 0.01f);
        // The expected labels come from the record itself, with the average rounded as its bar
        // shows it.
        assertEquals(record.get("stability").getAsInt() + " " + Math.round(record.get("avgAttention").getAsDouble()) + " "
                + record.get("immersionSpeed").getAsInt(), labels((View) chart.getParent()));
    }

    @Test
    public void aChartReportOfARecordTheServerDoesNotHoldShowsItsAnswerAsAToast() throws Exception {
        // Built with no intent, unlike the other screens opened in these tests.
        TrainingReportActivity activity = Robolectric.buildActivity(TrainingReportActivity.class).setup().get();
        idle(500);
        // as the newest record's id would come: the chart report of record 99, which the server does not hold
        report.viewmodel.LoginViewModel viewModel = (report.viewmodel.LoginViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt
                .getViewModel(activity, kotlin.jvm.JvmClassMappingKt.getKotlinClass(report.viewmodel.LoginViewModel.class), null, null);
        // The chart report asks for record 99 once this value is set on the view model resolved
        // through Koin against the activity.
        viewModel.title.setValue("99");
        until(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        // The toast holds the server's answer for the missing record.
        assertEquals("记录不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ChartReportFragment chart = (ChartReportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_training_report);
        // The loading view must be hidden after the failure too.
        assertEquals(View.GONE, chart.requireView().findViewById(R.id.focus_loading).getVisibility());
    }

    /** The report page, the main screen's fifth page, as a tap on its menu entry opens it. */
    static ReportMainFragment openReportPage() throws Exception {
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.list_focus_menu)).findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(500);
        // Found by tag f4, matching the fifth menu entry tapped above.
        ReportEntryFragment page = (ReportEntryFragment) main.getSupportFragmentManager().findFragmentByTag("f4");
        ReportMainFragment report = (ReportMainFragment) page.getChildFragmentManager()
                .findFragmentById(R.id.report_entry_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns only after the promote types have come, so a test's next tab tap cannot be
        // overtaken by them.
        return promoteTypesCame(report);
    }

    /** REPORT once its promote types came (the page opens on them): came after another tab's tap, they would show the promote history there. */
    static ReportMainFragment promoteTypesCame(ReportMainFragment report) throws InterruptedException {
        until(() -> report.getReportViewModel().getPromoteTypes().getValue() != null);
        // A short idle lets the page act on the types before the caller goes on.
        idle(100);
        return report;
    }

    /** The chart of the chart report shown by the nav host HOSTS[0] of PARENT, in the host HOSTS[1] of the page shown there, .... */
    private static FocusCubicChart chartOf(androidx.fragment.app.Fragment parent, int... hosts) {
        // Each id is looked up in the current fragment's child manager and replaced by that host's
        // primary page; a missing host makes the rest of the walk null.
        for (int host : hosts) {
            androidx.fragment.app.Fragment navHost = parent == null ? null : parent.getChildFragmentManager().findFragmentById(host);
            parent = navHost == null ? null : navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        }
        return chartOf(parent);
    }

    /** The chart report's attention chart, once FRAGMENT (a chart report) has drawn a record; else null. */
    private static FocusCubicChart chartOf(androidx.fragment.app.Fragment fragment) {
        if (!(fragment instanceof ChartReportFragment) || fragment.getView() == null) return null;
        FocusCubicChart chart = fragment.requireView().findViewById(R.id.focus_cubic_chart);
        return chart.getData() == null ? null : chart;
    }

    private static String points(LineDataSet set) {
        StringBuilder out = new StringBuilder();
        // Same x:y format as in the class report test; the floats print as 0.0, 60.0 and so on.
        for (int i = 0; i < set.getEntryCount(); i++) out.append(i == 0 ? "" : " ").append(set.getEntryForIndex(i).getX()).append(':').append(set.getEntryForIndex(i).getY());
        return out.toString();
    }

    /** The chart's score labels (stability, average, speed) as their bars show them. */
    private static String labels(View root) {
        // ROOT is the chart's parent view, which holds the flex box of score bars.
        android.view.ViewGroup box = root.findViewById(R.id.flex_box_label_bottom);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < box.getChildCount(); i++) {
            // The bars' progress values are joined in child order with single spaces.
            out.append(i == 0 ? "" : " ").append(((BaseAssessmentProgressBar) box.getChildAt(i).findViewById(R.id.progress_average_report)).getProgress());
        }
        return out.toString();
    }
}
