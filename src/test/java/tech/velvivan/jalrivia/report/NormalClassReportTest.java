/*
 * Drives the teacher's full class report against a local test backend. Setup seeds a school, a
 * class, a teacher of that class, two students with attention records of the same item, and a
 * classroom of plan 2, then logs in as the teacher. The test opens the report of classroom 1 and
 * waits until the class line has points. It checks the mean curve, then navigates to one student's
 * page in the same nav host and checks that student's own curve. chartOf polls whichever page is
 * primary, and points turns a line into text for comparison.
 */
package tech.velvivan.jalrivia.report;

import static org.junit.Assert.assertEquals;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.data.LineDataSet;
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
import tech.velvivan.jalrivia.report.ui.activity.FullNormalClassReportActivity;
import tech.velvivan.jalrivia.report.ui.fragment.NormalClassReportFragment;
import tech.velvivan.jalrivia.report.ui.fragment.NormalClassStudentReportFragment;
import tech.velvivan.jalrivia.report.ui.widget.FocusCubicChart;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The class report (/report/full_normal_class_report) of a live classroom, from the records its students' devices uploaded. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NormalClassReportTest {
    /**
     * Started fresh before each test and stopped after it; the seeded rows are written straight
     * into its maps.
     */
    private BackendServer backend;

    @Before
    public void logInWithAClassroomWhoseStudentsUploadedRecords() throws Exception {
        backend = Drive.startBackend();
        backend.schools.put("1", json("{id:1,name:'实验小学'}"));
        backend.classes.put("1", json("{id:1,name:'一班',gradeId:1,schoolId:'1'}"));
        JsonObject teacher = backend.addUser("13812345678", "secret123", "TEACHER", "王老师");
        teacher.addProperty("schoolId", "1");
        // Links the teacher to class 1, the class that the classroom and both students belong to.
        teacher.getAsJsonArray("classes").add(1);
        // two students of the class whose devices uploaded a record of plan 2's first item (itemId 4), and the classroom of plan 2
        backend.students.put("1", json("{id:1,name:'小明',loginName:'xiaoming',studentId:100001,deviceSn:'SN1',classId:1,schoolId:'1'}"));
        backend.students.put("2", json("{id:2,name:'小红',loginName:'xiaohong',studentId:100002,deviceSn:'SN2',classId:1,schoolId:'1'}"));
        // Student 1 has three samples a minute apart and student 2 only two, so at minute 2 the
        // class mean rests on one student.
        record("1", backend.addUser("xiaoming", "secret123", "STUDENT", "小明"), "[60,80,100]", "[0,60000,120000]");
        record("2", backend.addUser("xiaohong", "secret123", "STUDENT", "小红"), "[40,60]", "[0,60000]");
        // The teacherId is the id that addUser generated for the teacher, spliced into the JSON
        // without quotes.
        backend.classrooms.put("1", json("{id:1,teacherId:" + teacher.get("id") + ",classId:1,planId:2,created:0,updated:0}"));
        MainScreenTest.logIn("13812345678", "secret123");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theClassReportShowsTheClassroomsMeanAttentionAndAStudentsReportHisOwn() throws Exception {
        // The route only records the start; Robolectric then builds the activity from
        // Drive.next().
        ARouter.getInstance().build("/report/full_normal_class_report").withLong("extra_class_seq", 1L).navigation();
        FullNormalClassReportActivity activity = Robolectric.buildActivity(FullNormalClassReportActivity.class, Drive.next()).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.report_normal_class_nav_host_fragment);
        // Waits on the class line, index 1, rather than a fixed delay, because the report loads
        // from the backend.
        until(() -> chartOf(host, NormalClassReportFragment.class, 1) != null);
        Fragment report = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The title is looked up inside the app bar view first, since the id tv_title is searched
        // under it.
        assertEquals("听音专注", ((TextView) report.requireView().findViewById(R.id.appbar_normal_class_report).findViewById(R.id.tv_title)).getText().toString());
        // Each point is the mean of the students' values at that minute: (60+40)/2 = 50, (80+60)/2
        // = 70, and at minute 2 only student 1's 100 is left.
        assertEquals("0.0:50.0 1.0:70.0 2.0:100.0", points(chartOf(host, NormalClassReportFragment.class, 1)));

        Bundle student = new Bundle();
        student.putLong("extra_class_seq", 1L);
        student.putLong("extra_student_id", 2L);
        // Navigates inside the same host, with the classroom and student 2, the student whose
        // record has two samples.
        host.getNavController().navigate(R.id.startNormalClassStudentReportFragment, student);
        // Gives the navigation time to run before the new page is polled.
        idle(300);
        until(() -> chartOf(host, NormalClassStudentReportFragment.class, 0) != null);
        assertEquals("0.0:40.0 1.0:60.0", points(chartOf(host, NormalClassStudentReportFragment.class, 0)));
    }

    /**
     * Stores a promote record of item 4 for USER under key ID; the user id goes in quoted as a
     * string while entityId is a number, and every record spans 0 to 120000 ms whatever its
     * samples.
     */
    private void record(String id, JsonObject user, String attention, String times) {
        backend.records.put(id, json("{id:" + id + ",kind:'promote',userId:'" + user.get("id").getAsString() + "',entityId:4,"
                + "eeg:{attentionData:" + attention + ",timestampData:" + times + ",startTimestamp:0,endTimestamp:120000}}"));
    }

    /** The line LINE (0 the student's, 1 the class's) of the chart of HOST's page, once a page of type TYPE drew a report; else null. */
    private static LineDataSet chartOf(NavHostFragment host, Class<?> type, int line) {
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Null while another page is primary or its view is not created yet, so the poll keeps
        // waiting through navigation.
        if (!type.isInstance(page) || page.getView() == null) return null;
        FocusCubicChart chart = page.requireView().findViewById(R.id.focus_cubic_chart);
        // A chart that has data but an empty line at that index still counts as not drawn.
        return chart.getData() == null || chart.getData().getDataSetByIndex(line).getEntryCount() == 0 ? null : chart.getData().getDataSetByIndex(line);
    }

    private static String points(LineDataSet set) {
        StringBuilder out = new StringBuilder();
        // Joins the entries as x:y with single spaces; the values are floats, so 50 prints as
        // 50.0.
        for (int i = 0; i < set.getEntryCount(); i++) out.append(i == 0 ? "" : " ").append(set.getEntryForIndex(i).getX()).append(':').append(set.getEntryForIndex(i).getY());
        return out.toString();
    }

    private static JsonObject json(String s) {
        // parseString reads leniently, which lets the seeds use single quotes and unquoted names.
        return JsonParser.parseString(s).getAsJsonObject();
    }
}
