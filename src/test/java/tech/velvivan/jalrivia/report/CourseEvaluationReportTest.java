package tech.velvivan.jalrivia.report;

import static org.junit.Assert.assertEquals;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.activity.ReportMainActivity;
import tech.velvivan.jalrivia.report.ui.fragment.EvaluationCardFragment;
import tech.velvivan.jalrivia.report.ui.fragment.ReportMainFragment;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The course evaluation report (the history's evaluation tab, course evaluations) of a round whose records the user uploaded. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CourseEvaluationReportTest {
    private BackendServer backend;
    private String userId;

    @Before
    public void logInAsAStudentWithACourseEvaluation() throws Exception {
        backend = Drive.startBackend();
        userId = backend.addUser("xiaoming", "pupil123", "STUDENT", "小明").get("id").getAsString();
        MainScreenTest.logIn("xiaoming", "pupil123");
        // the round as the course evaluation's steps leave it: the meditation's (type 1), the neural feedback's, a dimension game's
        // and the questionnaire's records under its serial
        record("1", "entityId:1701,entityType:1,entityName:'放松训练',score:60,avgAttention:70,stability:80,eeg:{attentionData:[50,80],timestampData:[0,60000],startTimestamp:0,endTimestamp:60000}");
        record("2", "entityId:1201,entityType:0,entityName:'种树',score:90,avgAttention:80,stability:90,eeg:{attentionData:[70,90],timestampData:[0,60000],startTimestamp:0,endTimestamp:60000}");
        record("3", "entityId:1301,entityType:0,entityName:'颜色判断',score:85,avgAttention:75,stability:84,eeg:null");
        record("4", "entityId:null,entityType:0,answers:[{questionId:1,optionLabel:'A'},{questionId:2,optionLabel:'C'}],avgAttention:0,eeg:null");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theEvaluationTabsCourseEvaluationOpensTheRoundsCardsWithTheirScores() throws Exception {
        ReportMainFragment report = openCourseEvaluations(ReportPageTest.openReportPage());

        // the round's report opens at once: its cards, attention (the two videos' mean), dimensions (the game) and learning
        // (the questionnaire: 4 + 2 of 8)
        until(() -> cards(report) != null && cards(report).getChildCount() == 3);
        ViewGroup cards = cards(report);
        assertEquals("专注力测评 75", card(cards, 0));
        assertEquals("维度测评 85", card(cards, 1));
        assertEquals("学习心理测评 75", card(cards, 2));

        // the attention card's action: the chart report of the two videos' attention, one after the other (the mapper gives an
        // evaluation's points as the chart's second line, the class's, and leaves the first empty)
        cards.getChildAt(0).performClick();
        until(() -> chart(report) != null);
        com.github.mikephil.charting.data.LineDataSet line = chart(report).getData().getDataSetByIndex(1);
        assertEquals(4, line.getEntryCount());
        assertEquals(50f + " " + 90f, line.getEntryForIndex(0).getY() + " " + line.getEntryForIndex(3).getY());
        // its mean leaves the meditation out: the neural feedback's
        Fragment page = shown(shown(shown(report, R.id.report_nav_host_fragment), R.id.report_nav_host_fragment), R.id.evaluation_nav_host_fragment);
        assertEquals(80, ((app.report.model.ChartRecordModel) page.requireArguments().getParcelable("extra_chart_record")).focusAverage);

        // the card tabs switch from the chart to the radar page
        shown(shown(report, R.id.report_nav_host_fragment), R.id.report_nav_host_fragment).requireView().findViewById(R.id.data_tab_evaluation)
                .findViewWithTag("tab_1").performClick();
        until(() -> radar(report) != null);
    }

    @Test
    public void theDimensionCardsActionOpensTheRadarOfTheRoundsGames() throws Exception {
        record("5", "entityId:1601,entityType:0,entityName:'红蓝判断',score:65,avgAttention:70,stability:80,eeg:null");
        ReportMainFragment report = openCourseEvaluations(ReportPageTest.openReportPage());
        until(() -> cards(report) != null && cards(report).getChildCount() == 3);
        cards(report).getChildAt(1).performClick();

        // the radar page (the card grid's radar action): its title, a button a game around the radar with the mean in its
        // centre, a score label a game
        until(() -> radar(report) != null && radar(report).getChildCount() == 2);
        Fragment page = shown(shown(shown(report, R.id.report_nav_host_fragment), R.id.report_nav_host_fragment), R.id.evaluation_nav_host_fragment);
        assertEquals("维度测评报告", ((TextView) page.requireView().findViewById(R.id.tv_title_radar_report)).getText().toString());
        tech.velvivan.jalrivia.report.ui.widget.CourseRadarChart radar = radar(report);
        assertEquals("颜色判断 红蓝判断 75", ((TextView) radar.getChildAt(0)).getText() + " " + ((TextView) radar.getChildAt(1)).getText() + " "
                + radar.dataSet.centerTitle);
        until(() -> radar.radioFactor == radar.radius); // the polygon grows to the chart's radius (its animator's setter)
        // the checked dimension's description (the server's review): the first's, then the one tapped
        TextView description = page.requireView().findViewById(R.id.tv_dimension_description);
        assertEquals("良好", description.getText().toString());
        radar.getChildAt(1).performClick();
        assertEquals("一般", description.getText().toString());
        ViewGroup labels = page.requireView().findViewById(R.id.flex_box_label_radar);
        assertEquals("红蓝判断 65", ((TextView) labels.getChildAt(1).findViewById(R.id.tv_average_report)).getText() + " "
                + ((android.widget.ProgressBar) labels.getChildAt(1).findViewById(R.id.progress_average_report)).getProgress());
    }

    @Test
    public void aTeachersReportPageOfTheStudentOpensTheStudentsCourseEvaluation() throws Exception {
        backend.schools.put("1", JsonParser.parseString("{id:1,name:'实验小学'}").getAsJsonObject());
        backend.addUser("13812345678", "secret123", "TEACHER", "王老师").addProperty("schoolId", "1");
        backend.students.put("11", JsonParser.parseString("{id:11,name:'小明',loginName:'xiaoming',classId:'1',schoolId:'1'}").getAsJsonObject());
        MainScreenTest.logIn("13812345678", "secret123");
        // the class data's rank list opens the student's report page (StudentReportClickHandler)
        ARouter.getInstance().build("/report/main").withLong("extra_student_id", 11L).withString("extra_student_name", "小明").navigation();
        ReportMainActivity activity = Robolectric.buildActivity(ReportMainActivity.class, Drive.next()).setup().get();
        idle(500);
        ReportMainFragment report = openCourseEvaluations(ReportPageTest.promoteTypesCame((ReportMainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment()));

        // the student's course evaluations (the per-student list), whose round opens with the student's scores
        until(() -> cards(report) != null && cards(report).getChildCount() == 3);
        assertEquals("专注力测评 75", card(cards(report), 0));
        assertEquals("学习心理测评 75", card(cards(report), 2));
    }

    /** REPORT on its evaluation tab's course evaluations. */
    private static ReportMainFragment openCourseEvaluations(ReportMainFragment report) throws Exception {
        report.requireView().findViewById(R.id.data_tab_report_main).findViewWithTag("tab_1").performClick();
        idle(300);
        report.requireView().findViewById(R.id.data_tab_report_sub).findViewWithTag("tab_1").performClick();
        return report;
    }

    /** The radar of the course evaluation's radar page, once it shows its dimensions; else null. */
    private static tech.velvivan.jalrivia.report.ui.widget.CourseRadarChart radar(ReportMainFragment report) {
        Fragment page = shown(shown(shown(report, R.id.report_nav_host_fragment), R.id.report_nav_host_fragment), R.id.evaluation_nav_host_fragment);
        return page instanceof tech.velvivan.jalrivia.report.ui.fragment.RadarReportFragment && page.getView() != null
                ? page.requireView().findViewById(R.id.radar_dimension) : null;
    }

    /** The attention chart of the course evaluation's chart page, once it shows a record; else null. */
    private static tech.velvivan.jalrivia.report.ui.widget.FocusCubicChart chart(ReportMainFragment report) {
        Fragment page = shown(shown(shown(report, R.id.report_nav_host_fragment), R.id.report_nav_host_fragment), R.id.evaluation_nav_host_fragment);
        if (!(page instanceof tech.velvivan.jalrivia.report.ui.fragment.EvaluationChartReportFragment) || page.getView() == null) return null;
        tech.velvivan.jalrivia.report.ui.widget.FocusCubicChart chart = page.requireView().findViewById(R.id.focus_cubic_chart);
        return chart.getData() == null ? null : chart;
    }

    /** The card grid, once the history's report has shown it; else null. */
    private static ViewGroup cards(ReportMainFragment report) {
        Fragment grid = shown(shown(shown(shown(report, R.id.report_nav_host_fragment), R.id.report_nav_host_fragment),
                R.id.evaluation_nav_host_fragment), 0);
        return grid instanceof EvaluationCardFragment && grid.getView() != null ? grid.requireView().findViewById(R.id.flex_card_evaluation_report) : null;
    }

    /** The page shown by PARENT's nav host HOST (0: PARENT itself). */
    private static Fragment shown(Fragment parent, int host) {
        if (host == 0 || parent == null) return parent;
        Fragment navHost = parent.getChildFragmentManager().findFragmentById(host);
        return navHost == null ? null : navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String card(ViewGroup cards, int i) {
        View card = cards.getChildAt(i);
        return ((TextView) card.findViewById(R.id.tv_name_report_card)).getText() + " " + ((TextView) card.findViewById(R.id.tv_score_report_card)).getText();
    }

    private void record(String id, String fields) {
        JsonObject r = JsonParser.parseString("{id:" + id + ",kind:'courseEvaluation',userId:" + userId + ",serialNo:'CE-" + userId
                + "-1',award:0,immersionSpeed:60,review:null,result:null,created:" + (1700000000000L + Long.parseLong(id)) + "," + fields + "}").getAsJsonObject();
        if (!r.has("answers")) r.add("answers", null);
        backend.records.put(id, r);
    }
}
