package tech.velvivan.jalrivia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static tech.velvivan.jalrivia.testing.Drive.idle;

import android.view.View;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import app.data.DataStore;
import app.report.fragment.ReportEntryFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.activity.ReportMainActivity;
import tech.velvivan.jalrivia.report.ui.fragment.ReportMainFragment;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The report page (/report/entry), a page of a non-teacher's main screen. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportPageTest {
    private BackendServer backend;

    @Before
    public void logInAsAStudent() throws Exception {
        backend = Drive.startBackend();
        JsonObject pupil = backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        pupil.addProperty("gender", 1);
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theReportPageShowsTheRecordTypesTabsWithThePromoteTypeFirst() throws Exception {
        MainScreenTest.routePages();
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.list_focus_menu)).findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(500);
        ReportEntryFragment page = (ReportEntryFragment) main.getSupportFragmentManager().findFragmentByTag("f4");
        assertNotNull(DataStore.studentCache);
        ReportMainFragment report = (ReportMainFragment) page.getChildFragmentManager()
                .findFragmentById(R.id.report_entry_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        DataTabLayout tabs = report.requireView().findViewById(R.id.data_tab_report_main);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            RadioButton tab = tabs.findViewWithTag("tab_" + i);
            titles.append(tab.getText()).append(tab.isChecked() ? "*" : "").append(' ');
        }
        assertEquals(main.getString(R.string.componentbase_promote_training_type) + "* "
                + main.getString(R.string.componentbase_evaluation_training_type) + " "
                + main.getString(R.string.componentbase_training_training_type) + " "
                + main.getString(R.string.componentbase_task_type) + " ", titles.toString());
        assertEquals(View.VISIBLE, report.requireView().findViewById(R.id.data_tab_report_sub).getVisibility());
    }

    @Test
    public void aStudentsReportOpensOnTheReportMainPageWithTheStudent() throws Exception {
        ARouter.getInstance().build("/report/main").withLong("extra_student_id", 7L).withString("extra_student_name", "小红")
                .withInt("extra_focus_coin", 3).navigation();
        ReportMainActivity activity = Robolectric.buildActivity(ReportMainActivity.class, Drive.next()).setup().get();
        idle(500);
        ReportMainFragment report = (ReportMainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("7 小红 3", report.getArgs().getExtraStudentId() + " " + report.getArgs().getExtraStudentName() + " "
                + report.getArgs().getExtraFocusCoin());
    }

    @Test
    public void theTrainingTabShowsItsHistoryEmptyWhileTheUserHasNoTrainingRecords() throws Exception {
        MainScreenTest.routePages();
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.list_focus_menu)).findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(500);
        ReportEntryFragment page = (ReportEntryFragment) main.getSupportFragmentManager().findFragmentByTag("f4");
        ReportMainFragment report = (ReportMainFragment) page.getChildFragmentManager()
                .findFragmentById(R.id.report_entry_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        ((RadioButton) report.requireView().findViewById(R.id.data_tab_report_main).findViewWithTag("tab_2")).performClick();
        idle(300);
        Drive.until(() -> report.requireView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.requireView().findViewById(R.id.list_history).getVisibility());
    }
}
