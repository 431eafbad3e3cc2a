/*
 * Checks a teacher's class data page against a backend seeded in setup. The rank tab should order
 * the class's two students by coins and open a student's report, and the promote tab should show a
 * plan's class report and switch to homework days through its category popup. Setup fills the
 * backend's school, class, user, student and record maps, then logs the teacher in. Each test
 * opens the main screen through the router and clicks the third focus-menu entry. With the looper
 * paused, nothing runs until `idle` or `until` advances it.
 */
package tech.velvivan.jalrivia.focusdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.focusdata.ui.fragments.PromoteDataFragment;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The class data page (/focusdata/class_entry) of a teacher with a class whose students have earned coins. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClassDataTest {
    /**
     * Created anew by each setup and stopped by `tearDown`, so tests share no records; a test may
     * still add records before it opens the page.
     */
    private BackendServer backend;

    @Before
    public void logInWithAClass() throws Exception {
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        // The class points at school 1 through the same string key under which the school was put.
        backend.classes.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"一班\",\"gradeId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        JsonObject teacher = backend.addUser("13812345678", "secret123", "TEACHER", "王老师");
        teacher.addProperty("schoolId", "1");
        // Putting class id 1 into the teacher's `classes` array ties the teacher to the class
        // seeded just above.
        teacher.getAsJsonArray("classes").add(1);
        // Each row is student id, display name and login name; the student entry and the login
        // account are linked only by that login name.
        for (String[] s : new String[][] {{"11", "小明", "xiaoming"}, {"12", "小红", "xiaohong"}}) {
            backend.students.put(s[0], JsonParser.parseString("{\"id\":" + s[0] + ",\"name\":\"" + s[1] + "\",\"loginName\":\"" + s[2] + "\",\"classId\":\"1\",\"schoolId\":\"1\"}").getAsJsonObject());
            backend.addUser(s[2], "secret123", "STUDENT", s[1]);
        }
        // the records the students' devices uploaded under their accounts (小明 2, 小红 3): 小红 earned more coins than 小明
        backend.records.put("1", JsonParser.parseString("{\"id\":1,\"kind\":\"training\",\"userId\":2,\"award\":3}").getAsJsonObject());
        // The coin sums that decide the rank come from these awards: user 2 has 3, and user 3 has
        // 5 + 2 = 7, which is the `extra_focus_coin` the first test expects.
        backend.records.put("2", JsonParser.parseString("{\"id\":2,\"kind\":\"training\",\"userId\":3,\"award\":5}").getAsJsonObject());
        // A promote record of plan entity 1 with two attention samples, 50 at 0 ms and 70 at 60000
        // ms; the second test expects its chart data set to hold exactly those 2 entries.
        backend.records.put("3", JsonParser.parseString("{\"id\":3,\"kind\":\"promote\",\"userId\":3,\"entityId\":1,\"award\":2,\"avgAttention\":60,"
                + "\"stability\":80,\"immersionSpeed\":5,\"eeg\":{\"attentionData\":[50,70],\"timestampData\":[0,60000]}}").getAsJsonObject());
        MainScreenTest.logIn("13812345678", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the backend after each test keeps the next test's setup from meeting this one's
        // data.
        Drive.stopBackend(backend);
    }

    @Test
    public void theRankTabRanksTheClassByCoinsAndAStudentOpensTheirReport() throws Exception {
        Fragment page = openClassData();
        assertTrue(page instanceof focusdata.ui.fragments.ClassEntryFragment);
        RecyclerView list = page.requireView().findViewById(R.id.list_student_rank);
        // The ranking loads asynchronously, so the test polls until the adapter exists and holds
        // both students.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Lays the list out so the layout manager has child views for positions 0 and 1; without
        // this `findViewByPosition` has nothing to return.
        Drive.layOut(list);
        // The student with 7 coins comes first and the one with 3 comes second.
        assertEquals("小红", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name_item_rank)).getText().toString());
        assertEquals("小明", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_name_item_rank)).getText().toString());

        Drive.routeTo("/report/main"); // the report area's screen
        list.getLayoutManager().findViewByPosition(0).performClick();
        // The Intent started by the row click; its extras carry the first row's student id 12, the
        // name and the coin total of 7.
        Intent report = Drive.next();
        assertEquals(12L, report.getLongExtra("extra_student_id", 0));
        assertEquals("小红", report.getStringExtra("extra_student_name"));
        assertEquals(7, report.getIntExtra("extra_focus_coin", 0));
    }

    @Test
    public void thePromoteTabShowsTheFirstPlansClassReportAndItsFilterPicksTheHomeworkDays() throws Exception {
        // A homework record for user 2 whose day the category filter must later pass to the report
        // as `extra_homework_day`.
        backend.records.put("4", JsonParser.parseString("{\"id\":4,\"kind\":\"homework\",\"userId\":2,\"day\":\"2026-12-15\",\"entityName\":\"听音专注\"}").getAsJsonObject());
        Fragment page = openClassData();
        ((android.widget.RadioButton) page.requireView().findViewById(R.id.tab_class_data).findViewWithTag("tab_1")).performClick();
        // Gives the click's fragment transaction time to run before the nested fragments are
        // looked up.
        idle(100);
        Fragment host = page.getChildFragmentManager().findFragmentById(R.id.nav_host_classdata);
        until(() -> report(host) != null);
        // The promote tab is the navigation host's primary fragment, and `report` finds the chart
        // report inside it.
        PromoteDataFragment promote = (PromoteDataFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("专注力提升", promote.getTvSelectedCategory().getText().toString());
        assertEquals("专注呼吸入门", promote.getTvSelectedItem().getText().toString());
        // The report is handed the first plan's record id as a string argument.
        assertEquals("1", report(host).getArguments().getString("extra_chart_record_id"));
        // the plan's class report: the mean of the class's records of its items (小红's of the first)
        until(() -> chart(report(host)) != null);
        // Data set 1 is the one that carries the record's samples, and the assertion counts its 2
        // points.
        assertEquals(2, chart(report(host)).getData().getDataSetByIndex(1).getEntryCount());

        promote.getTvSelectedCategory().performClick();
        // The category picker appears as a popup window, reached through Robolectric's shadow
        // application as the latest popup shown.
        android.widget.ListView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_popup);
        assertEquals(3, categories.getCount());
        // Clicks position 2 (id 2), the third category; the view argument may be null because the
        // list is driven directly.
        categories.performItemClick(null, 2, 2);
        // The report's arguments are replaced asynchronously, so the test polls until they carry
        // record 4's day.
        until(() -> "2026-12-15".equals(report(host).getArguments().getString("extra_homework_day")));
        assertEquals("每日作业", promote.getTvSelectedCategory().getText().toString());
    }

    /** A teacher's main screen, on its class data page (the third page of the focus menu). */
    private static Fragment openClassData() throws Exception {
        // Navigating to `/app/main` starts the main activity, and `Drive.next()` hands its Intent
        // to Robolectric so the activity is built from it.
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        ((RecyclerView) main.findViewById(R.id.list_focus_menu)).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(500);
        // ViewPager2's fragment adapter tags each page fragment "f" followed by its item id, so
        // "f2" is the third page.
        return main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** The attention chart of chart report REPORT, once it shows a record; else null. */
    private static tech.velvivan.jalrivia.report.ui.widget.FocusCubicChart chart(Fragment report) {
        // Returns null while the report has no view or its chart has no data yet, so callers can
        // poll it with `until`.
        tech.velvivan.jalrivia.report.ui.widget.FocusCubicChart chart = report.getView() == null ? null : report.requireView().findViewById(R.id.focus_cubic_chart);
        return chart == null || chart.getData() == null ? null : chart;
    }

    /** The chart report the promote data tab shows. */
    private static Fragment report(Fragment host) {
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Null while another tab is primary or the report has not been added to its container.
        return tab instanceof PromoteDataFragment ? tab.getChildFragmentManager().findFragmentById(R.id.fl_container_promote_data) : null;
    }
}
