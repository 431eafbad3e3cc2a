/*
 * Opens one report card. It reads a ReportCardModel from the "extra_card_model" intent extra, puts
 * the card's title into the app bar, and hands directions chosen by the card's type to the nav
 * host's controller. Views are found through findCachedViewById, which keeps them in a map keyed
 * by view id.
 */
package tech.velvivan.jalrivia.report.activity;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.course.base.BaseActivity;
import app.course.modules.report.ReportGroupNavDirections;
import app.course.modules.report.ReportItemNavDirections;
import app.course.modules.report.ReportLayoutIds;
import app.course.modules.report.ReportStringIds;
import app.course.modules.report.ReportViewIds;
import app.course.modules.report.data.model.ReportCardModel;
import app.course.modules.report.data.model.ReportGroupModel;
import app.course.modules.report.data.model.ReportItemModel;

import java.util.HashMap;

import tech.velvivan.base.widget.BaseAppBar;

import v.s.m_2;

import y.o.c.i;

public final class EvaluationReportContentActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    public BaseAppBar appBar;
    public NavController navController;

    @Override
    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null lookup is stored but reads as a miss, so findViewById runs again on the next
        // call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ReportLayoutIds.report_activity_evaluation_report_content);
        setupWindow();
        BaseAppBar baseAppBar = (BaseAppBar) findCachedViewById(ReportViewIds.appbar_evaluation_report);
        i.a(baseAppBar, "appbar_evaluation_report");
        this.appBar = baseAppBar;
        // The controller is taken from the nav host view before the card is read, so it is ready
        // for the later navController.a call.
        this.navController = u.a.a.b.a.a(this, ReportViewIds.report_evaluation_nav_host_fragment);
        ReportCardModel reportCardModel = (ReportCardModel) getIntent().getParcelableExtra("extra_card_model");
        m_2 directions = null;
        // Without the extra, neither the title nor any directions are set.
        if (reportCardModel != null) {
            BaseAppBar baseAppBar2 = this.appBar;
            if (baseAppBar2 != null) {
                // The title is the report string formatted with the card's own title string as its
                // argument.
                baseAppBar2.setTitle(getString(ReportStringIds.report, getString(reportCardModel.titleResId)));
                int type = reportCardModel.type;
                // Type 0 picks group directions, and types 1 and 2 pick item directions. Any other
                // type, or a missing model, leaves directions null. For example, type 2 with an
                // itemModel yields ReportItemNavDirections, while type 0 with no groupModel passes
                // nothing to the controller.
                if (type != 0) {
                    if (type == 1 || type == 2) {
                        ReportItemModel itemModel = reportCardModel.itemModel;
                        if (itemModel != null) {
                            directions = new ReportItemNavDirections(itemModel, null);
                        }
                    }
                } else {
                    ReportGroupModel groupModel = reportCardModel.groupModel;
                    if (groupModel != null) {
                        directions = new ReportGroupNavDirections(groupModel, null);
                    }
                }
                if (directions != null) {
                    NavController navController2 = this.navController;
                    if (navController2 != null) {
                        navController2.a(directions);
                    } else {
                        i.b("navController");
                        throw null;
                    }
                }
            } else {
                i.b("appBar");
                throw null;
            }
        }
    }
}
