/*
 * Opens the evaluation report at route /report/evaluation. It titles the app bar and calls the nav
 * host controller's b with report_content_nav_graph. When the intent holds
 * "extra_evaluation_serial_no", it passes an EvaluationReportDirection for that serial number to
 * the controller's a.
 */
package tech.velvivan.jalrivia.report.activity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.course.base.BaseActivity;
import app.course.modules.report.EvaluationReportDirection;
import app.course.modules.report.ReportLayoutIds;
import app.course.modules.report.ReportNavIds;
import app.course.modules.report.ReportStringIds;
import app.course.modules.report.ReportViewIds;

import java.util.HashMap;

import tech.velvivan.base.widget.BaseAppBar;

import y.o.c.i;

@Route(path = "/report/evaluation")
public final class EvaluationReportMainActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public BaseAppBar appBar;

    @Override
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // Null results are stored but read as misses, so they are looked up again.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ReportLayoutIds.report_activity_evaluation_main_report);
        setupWindow();
        BaseAppBar baseAppBar = (BaseAppBar) findCachedViewById(ReportViewIds.appbar_evaluation_report_main);
        i.a(baseAppBar, "appbar_evaluation_report_main");
        this.appBar = baseAppBar;
        BaseAppBar baseAppBar2 = this.appBar;
        if (baseAppBar2 != null) {
            baseAppBar2.setTitle(ReportStringIds.report_evaluation_report);
            NavController navController = u.a.a.b.a.a(this, ReportViewIds.report_evaluation_main_nav_host_fragment);
            navController.b(ReportNavIds.report_content_nav_graph, null);
            String stringExtra = getIntent().getStringExtra("extra_evaluation_serial_no");
            // Without a serial number the method returns after calling b, and no direction is
            // passed.
            if (stringExtra != null) {
                // -1 is passed as the direction's second value for every serial number.
                EvaluationReportDirection evaluationReportDirection = new EvaluationReportDirection(stringExtra, -1, null);
                i.a(evaluationReportDirection, "EvaluationReportFragment…_ID_NON\n                )");
                navController.a(evaluationReportDirection);
                return;
            }
            return;
        }
        // Reached only when appBar is null after binding, and ends in i.b and throw null.
        i.b("appBar");
        throw null;
    }
}
