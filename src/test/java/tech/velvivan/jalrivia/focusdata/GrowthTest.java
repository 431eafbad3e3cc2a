/*
 * Checks the growth page, the last page of the main pager, over a pupil's uploaded records: the
 * profile's minutes, plan count and attention figures, the rank list across spans and areas, and a
 * teacher's pick of a ranked pupil. Setup fixes the backend's rank clock to noon of this year's 15
 * June and stamps three one-minute records with that time. `addClassmates` adds two classes of one
 * grade and two more pupils whose records are placed relative to the same clock. Each test opens
 * the page through `openGrowthPage` and polls the shown texts until they settle.
 */
package tech.velvivan.jalrivia.focusdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

/** The growth page (/focusdata/growth_entry), the last page of a pupil's main screen, over the pupil's uploaded records. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GrowthTest {
    /**
     * Started by each setup and stopped in `tearDown`, so no test sees another's users or records.
     */
    private BackendServer backend;

    @Before
    public void logInAPupilWithRecords() throws Exception {
        backend = Drive.startBackend();
        backend.schools.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"实验小学\"}").getAsJsonObject());
        JsonObject pupil = backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        pupil.addProperty("schoolId", "1");
        // Sixty attention samples of 50 (59 with a trailing comma plus one more), which the page
        // counts as one minute; three such records give the profile's duration of 3.
        String minute = "{\"attentionData\":[" + "50,".repeat(59) + "50]}";
        // the rank's spans are counted from noon of this year's 15 June, so yesterday is in this year on any day
        java.util.Calendar midYear = java.util.Calendar.getInstance();
        midYear.set(midYear.get(java.util.Calendar.YEAR), java.util.Calendar.JUNE, 15, 12, 0);
        // The supplier reads the same unchanged calendar on each call, so every `getAsLong` in
        // setup and in `addClassmates` returns the same instant.
        backend.rankClock = midYear::getTimeInMillis;
        // a relax course (1101, the catalogue's pre-class relax list), a focus course and a promote plan's relax item (5: 1101), a
        // minute each
        String[][] records = {{"training", "1101", "40"}, {"training", "1201", "50"}, {"promote", "5", "70"}};
        for (int i = 0; i < records.length; i++) {
            // Record ids run 1 to 3; every record belongs to the pupil and carries the clock's
            // time and the one-minute EEG.
            backend.records.put(String.valueOf(i + 1), JsonParser.parseString("{\"id\":" + (i + 1) + ",\"kind\":\"" + records[i][0] + "\",\"userId\":"
                    + pupil.get("id") + ",\"entityId\":" + records[i][1] + ",\"avgAttention\":" + records[i][2] + ",\"created\":" + backend.rankClock.getAsLong() + ",\"eeg\":" + minute + "}").getAsJsonObject());
        }
        MainScreenTest.logIn("xiaoming", "pupil123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theGrowthProfileShowsThePupilsMinutesPlansAndAttention() throws Exception {
        View view = openGrowthPage();
        until(() -> view.findViewById(R.id.container_profile).getVisibility() == View.VISIBLE);
        assertEquals("小明", text(view, R.id.tv_user_name));
        assertEquals("3", text(view, R.id.tv_focus_duration));
        // One promote record, so one plan.
        assertEquals("1", text(view, R.id.tv_focus_lecture));
        // The single focus course (1201) averaged 50, so it gives both the best and the average.
        assertEquals("50", text(view, R.id.tv_focus_best));
        assertEquals("50", text(view, R.id.tv_focus_average));
        assertEquals("70", text(view, R.id.tv_relax_best));
        // The relax figures combine course 1101 (40) and the promote relax item that maps to 1101
        // (70): best 70, average (40 + 70) / 2 = 55.
        assertEquals("55", text(view, R.id.tv_relax_average));
    }

    @Test
    public void theRankListRanksTheAreasPupilsByTheirMinutesInTheChosenSpan() throws Exception {
        addClassmates();
        View view = openGrowthPage();
        // today, the class
        until(() -> text(view, R.id.tv_rank_first).equals("1 小红 4min"));
        assertEquals("2 小明 3min", text(view, R.id.tv_rank_second));
        assertEquals("", text(view, R.id.tv_rank_third));
        until(() -> text(view, R.id.tv_user_rank).equals("今日的使用时长在班级位于第2名!"));
        // today, the grade: 小刚's minutes were yesterday's
        view.findViewById(R.id.tab_rank_area).findViewWithTag("tab_1").performClick();
        // The grade adds the class 2 pupil, but that pupil's record lies one day before the clock,
        // so today's grade order keeps the first pupil second.
        until(() -> text(view, R.id.tv_user_rank).equals("今日的使用时长在年级位于第2名!"));
        assertEquals("1 小红 4min", text(view, R.id.tv_rank_first));
        // this year (yesterday's minutes count; the area starts again at the class), the grade
        int asked = backend.requests.get();
        view.findViewById(R.id.tab_rank_time).findViewWithTag("tab_2").performClick();
        until(() -> text(view, R.id.tv_user_rank).equals("本年的使用时长在班级位于第2名!"));
        // the class's list has come, as a user sees it before the next pick (an answer that came later would replace the grade's)
        until(() -> backend.requests.get() > asked && Drive.callsEnded());
        view.findViewById(R.id.tab_rank_area).findViewWithTag("tab_1").performClick();
        // Over the year the class 2 pupil's 5 minutes lead, then 4, then the first pupil's 3 in
        // third place.
        until(() -> text(view, R.id.tv_rank_first).equals("1 小刚 5min"));
        assertEquals("3 小明 3min", text(view, R.id.tv_rank_third));
        until(() -> text(view, R.id.tv_user_rank).equals("本年的使用时长在年级位于第3名!"));
    }

    @Test
    public void aTeachersRankListRanksTheClassAndAPickShowsThePupilsProfileAndRank() throws Exception {
        addClassmates();
        JsonObject teacher = backend.addUser("13812345678", "secret123", "TEACHER", "王老师");
        teacher.addProperty("schoolId", "1");
        teacher.getAsJsonArray("classes").add(1);
        // Logging in again switches the session to the teacher, whose `classes` array holds class
        // 1.
        MainScreenTest.logIn("13812345678", "secret123");
        View view = openGrowthPage();
        until(() -> text(view, R.id.tv_rank_first).equals("1 小红 4min"));
        assertEquals("2 小明 3min", text(view, R.id.tv_rank_second));
        // Picking the second rank line loads that pupil's profile and rank in place of the
        // teacher's.
        view.findViewById(R.id.tv_rank_second).performClick();
        until(() -> text(view, R.id.tv_user_name).equals("小明"));
        assertEquals("3", text(view, R.id.tv_focus_duration));
        until(() -> text(view, R.id.tv_user_rank).equals("今日的使用时长在班级位于第2名!"));
    }

    /** Class 1 (小明's, with 小红's four minutes today) and class 2 of the same grade (小刚's five minutes yesterday). */
    private void addClassmates() {
        backend.classes.put("1", JsonParser.parseString("{\"id\":1,\"name\":\"一班\",\"gradeId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        backend.classes.put("2", JsonParser.parseString("{\"id\":2,\"name\":\"二班\",\"gradeId\":1,\"schoolId\":\"1\"}").getAsJsonObject());
        // Gives the first pupil's account a `classes` array holding class 1.
        backend.users.get("xiaoming").add("classes", JsonParser.parseString("[{\"id\":1,\"name\":\"一班\",\"number\":1,\"gradeName\":\"\"}]"));
        // Each row is login name, display name, class id, attention sample count and the
        // milliseconds to move the record back from the rank clock.
        String[][] pupils = {{"xiaoming", "小明", "1", "0", "0"}, {"xiaohong", "小红", "1", "240", "0"}, {"xiaogang", "小刚", "2", "300", "86400000"}};
        for (int i = 0; i < pupils.length; i++) {
            // Row 0 reuses the pupil made in setup; the others get new student accounts.
            JsonObject u = i == 0 ? backend.users.get("xiaoming") : backend.addUser(pupils[i][0], "pupil123", "STUDENT", pupils[i][1]);
            backend.students.put(String.valueOf(i + 1), JsonParser.parseString("{\"id\":" + (i + 1) + ",\"loginName\":\"" + pupils[i][0] + "\",\"classId\":\""
                    + pupils[i][2] + "\",\"schoolId\":\"1\"}").getAsJsonObject());
            // Only the added pupils get a record, with id 10 + i; for example 300 samples, built
            // as 299 "50," plus "50", give 5 minutes, stamped 86400000 ms before the clock, which
            // is the previous day.
            if (i > 0) backend.records.put(String.valueOf(10 + i), JsonParser.parseString("{\"id\":" + (10 + i) + ",\"kind\":\"training\",\"userId\":" + u.get("id")
                    + ",\"entityId\":1201,\"created\":" + (backend.rankClock.getAsLong() - Long.parseLong(pupils[i][4])) + ",\"eeg\":{\"attentionData\":["
                    + "50,".repeat(Integer.parseInt(pupils[i][3]) - 1) + "50]}}").getAsJsonObject());
        }
    }

    /** The main screen's last page, the growth page. */
    private static View openGrowthPage() throws Exception {
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Drive.next()).setup().get();
        idle(100);
        ViewPager2 pager = main.findViewById(R.id.pager_main);
        // The growth page is the pager's last item, whatever the number of pages.
        int last = pager.getAdapter().getItemCount() - 1;
        // Jumping without smooth scrolling lets the following idle settle the page at once.
        pager.setCurrentItem(last, false);
        idle(500);
        // ViewPager2's fragment adapter tags page fragments "f" plus the item id, so the last page
        // is found by its index.
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + last);
        assertTrue(page instanceof focusdata.ui.fragments.GrowthEntryFragment);
        return page.requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
