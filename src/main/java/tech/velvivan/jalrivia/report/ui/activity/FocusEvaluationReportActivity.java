/*
 * Shows a focus evaluation report. It wires the close button to back navigation and shows or
 * dismisses a loading dialog as the view model's loading value changes. It copies an optional
 * report URL into the view model. When a serial number extra is present, it attaches a
 * FocusEvaluationReportObserver to reportLiveData and then asks the view model for that report.
 * Views are found through findCachedView, which keeps them in a map keyed by view id.
 */
package tech.velvivan.jalrivia.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.BaseActivity;
import report.viewmodel.FocusEvaluationReportViewModel;

import kotlin.Lazy;
import b1.t.c.j;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

import y0.l.a.g;
import y0.o.a.i;

public final class FocusEvaluationReportActivity extends BaseActivity {

    /**
     * The view model comes from a FocusEvaluationViewModelLazy that has this activity as owner,
     * and getViewModel reads it from here.
     */
    public final Lazy viewModelLazy = i.m0(b1.d.NONE, new FocusEvaluationViewModelLazy(this, null, null));

    public final FocusEvaluationReportViewModel getViewModel() {
        return (FocusEvaluationReportViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_activity_focus_evaluation_report);
        hideNorvoTor();
        ((AppCompatImageView) findCachedView(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        getViewModel().loading.f(this, new f0<Boolean>() {
            @Override
            public final void a(Boolean it) {
                j.d(it, "it");
                if (it) {
                    FocusEvaluationReportActivity.this.showLoading();
                } else {
                    FocusEvaluationReportActivity.this.dismissLoading();
                }
            }
        });
        String reportUrlExtra = getIntent().getStringExtra("extra_report_url");
        // A missing URL extra leaves whatever fullReportUrl the view model already holds.
        if (reportUrlExtra != null) {
            getViewModel().fullReportUrl = reportUrlExtra;
        }
        String serialNo = getIntent().getStringExtra("extra_evaluation_serial_no");
        // Without a serial number no report is requested and the observer is never attached, so
        // the pager never gets an adapter.
        if (serialNo != null) {
            g.a("FocusEvaluationReportActivity, serialNo = " + serialNo);
            getViewModel().reportLiveData.f(this, new FocusEvaluationReportObserver(this));
            getViewModel().getEvaluationReport(serialNo);
        }
    }

    public HashMap viewCache;

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view that findViewById did not find is stored as null, so the next call looks it up
        // again instead of reusing it.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    public static final int DEFAULT_INDEX = 0;
}
