/*
 * Opens FocusEvaluationReportActivity on a stored focus evaluation and checks its four tabbed
 * pages, the dimension comments, the LCI score and the QR dialog of the full report. Setup
 * registers a student, logs in, and stores an evaluatee and three records under one serial, FE-
 * plus the user id plus -1, which the activity receives as an extra along with the report URL. The
 * record and json helpers build the backend's JSON with Gson's lenient parser, and the paused
 * looper is stepped with idle and until.
 */
package tech.velvivan.jalrivia.report;

import static org.junit.Assert.assertEquals;
import static tech.velvivan.jalrivia.testing.Drive.idle;
import static tech.velvivan.jalrivia.testing.Drive.until;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import report.widgets.QrCodeDialog;
import tech.velvivan.jalrivia.backend.BackendServer;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.activity.FocusEvaluationReportActivity;
import tech.velvivan.jalrivia.testing.AppTestRunner;
import tech.velvivan.jalrivia.testing.Drive;
import tech.velvivan.jalrivia.ui.MainScreenTest;

/** The focus evaluation report (FocusEvaluationReportActivity) of an evaluation whose records the user uploaded. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FocusEvaluationReportTest {
    /**
     * Each test gets its own backend, stopped in tearDown.
     */
    private BackendServer backend;
    /**
     * Ties the evaluatee and every record to the evaluation the activity opens on. It is set in
     * setup before record uses it.
     */
    private String sn;

    @Before
    public void logInAsAStudentWithAnEvaluation() throws Exception {
        backend = Drive.startBackend();
        // The id addUser returns feeds the serial and the evaluatee's userId.
        JsonObject pupil = backend.addUser("xiaoming", "pupil123", "STUDENT", "小明");
        MainScreenTest.logIn("xiaoming", "pupil123");
        // the evaluation as the evaluation's steps leave it: its evaluatee, the questionnaire's, a dimension game's and the
        // neural feedback's records under its serial
        sn = "FE-" + pupil.get("id").getAsString() + "-1";
        // The evaluatee is keyed by the serial and stamped with the current time.
        backend.evaluatees.put(sn, json("{sn:'" + sn + "',evaluationCode:'xiaoming',name:'小明',userId:" + pupil.get("id").getAsString()
                + ",created:" + System.currentTimeMillis() + "}"));
        // Record 1 is the questionnaire, with a null entityId and its answers. Records 2 and 3 are
        // a game and the neural feedback. The three avgAttention values give (70+80+75)/3 = 75,
        // the LCI score asserted later.
        record("1", "entityId:null,answers:[{questionId:101,optionLabel:'A'},{questionId:102,optionLabel:'A'}],avgAttention:70,stability:80,eeg:null");
        record("2", "entityId:1606,entityName:'找不同',score:85,avgAttention:80,stability:90,eeg:null");
        record("3", "entityId:1701,entityName:'放松训练',score:60,avgAttention:75,stability:84,eeg:{attentionData:[50,80,95],timestampData:[0,1000,2000]}");
    }

    @After
    public void tearDown() throws Exception {
        Drive.stopBackend(backend);
    }

    @Test
    public void theReportsFourPagesShowTheEvaluationsRecordsAndTheLciPagesQrCodeCarriesTheFullReport() throws Exception {
        String url = "https://static.app.example/b/report/focus/index.html?id=1";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FocusEvaluationReportActivity.class)
                .putExtra("extra_evaluation_serial_no", sn).putExtra("extra_report_url", url);
        FocusEvaluationReportActivity report = Robolectric.buildActivity(FocusEvaluationReportActivity.class, open).setup().get();
        ViewPager2 pages = report.findViewById(R.id.pager_evaluation_report);
        until(() -> pages.getAdapter() != null);
        idle(300);
        // Four tabs, one for each of the report's pages.
        assertEquals(4, ((TabLayout) report.findViewById(R.id.tab_indicator)).getTabCount());

        // the questionnaire's sub-type (听讲: 3 + 0 of 6) on the outer page
        RecyclerView comments = pages.findViewById(R.id.list_dimension_comment);
        // Laying the list out first makes getChildAt return bound rows.
        Drive.layOut(comments);
        assertEquals("听讲 较差", text(comments.getChildAt(0), R.id.tv_dimension) + " " + text(comments.getChildAt(0), R.id.tv_comment));

        // the LCI page: the records' mean attention, and its full report as a QR code
        ((TabLayout) report.findViewById(R.id.tab_indicator)).getTabAt(3).select();
        idle(300);
        // The LCI page's views exist only after the tab is selected and the pager settles, so the
        // test waits for the score view.
        until(() -> report.findViewById(R.id.tv_lci_score) != null);
        assertEquals("LCI得分：75", ((TextView) report.findViewById(R.id.tv_lci_score)).getText().toString());
        report.findViewById(R.id.btn_full_report).performClick();
        idle(300);
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr_code);
        // The QR bitmap is set after it is generated, so the test waits until the image has a
        // drawable.
        until(() -> qr.getDrawable() != null);
        // the QR code of the report's URL, as large as its view (the bitmap is made only from a code zxing could encode)
        assertEquals(url, ((QrCodeDialog) ShadowDialog.getLatestDialog()).content);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap must match the view's width and height exactly.
        assertEquals(qr.getWidth() + "x" + qr.getHeight(), bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /**
     * Adds a JSON null answers entry when the fields gave none, so every record carries the key.
     * userId is read from the backend's user map by login name.
     */
    private void record(String id, String fields) {
        JsonObject r = json("{id:" + id + ",kind:'focusEvaluation',userId:" + backend.users.get("xiaoming").get("id").getAsString()
                + ",serialNo:'" + sn + "'," + fields + "}");
        if (!r.has("answers")) r.add("answers", null);
        backend.records.put(id, r);
    }

    /**
     * JsonParser.parseString parses leniently, which lets the test strings use unquoted keys and
     * single-quoted values.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * Reads the text of the view with the given id inside a list row.
     */
    private static String text(android.view.View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
