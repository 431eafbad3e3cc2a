/*
 * Shows an evaluation report identified by a serial number from the arguments. After inflating its
 * layout, it observes the view model's loading state with an EvaluationStateObserver. It then asks
 * the view model to load the report for the owner id and serial number, passing an
 * EvaluationResultCallback bound to this fragment. The static accessors let that observer and
 * callback reach showLoading and hideLoading. No view is looked up here, though the id-to-View
 * cache is kept and cleared in g0().
 */
package tech.velvivan.jalrivia.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import focus.course.base.BaseFragment;
import focus.course.feature.report.ReportLayouts;
import focus.course.feature.report.ui.EvaluationReportFragmentArgs;
import focus.course.feature.report.ui.EvaluationResultCallback;
import focus.course.feature.report.ui.EvaluationStateObserver;
import focus.course.feature.report.viewmodel.EvaluationReportViewModel;

import java.util.HashMap;

import v.x.v_2;

import y.c;
import y.o.c.i;
import y.o.c.o;
import y.o.c.r;
import y.r.h;

public final class EvaluationReportFragment extends BaseFragment {

    /**
     * Slot 0 describes args and slot 1 describes evaluationReportViewModel.
     */
    public static final h[] $$delegatedProperties;

    static {
        h[] properties = new h[2];
        o argsProperty = new o(r.a(EvaluationReportFragment.class), "args",
                "getArgs()Ltech/velvivan/jalrivia/report/fragment/EvaluationReportFragmentArgs;");
        r.a.a(argsProperty);
        properties[0] = argsProperty;
        o viewModelProperty = new o(r.a(EvaluationReportFragment.class), "evaluationReportViewModel",
                "getEvaluationReportViewModel()Ltech/velvivan/jalrivia/report/viewmodel/EvaluationReportViewModel;");
        r.a.a(viewModelProperty);
        properties[1] = viewModelProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Typed arguments, backed by an EvaluationArgsProvider that supplies this fragment's Bundle.
     */
    public final v.s.e args$delegate = new v.s.e(r.a(EvaluationReportFragmentArgs.class), new EvaluationArgsProvider(this));
    public final c evaluationReportViewModel$delegate = v_2.a(new EvaluationViewModelResolver(this, null, null));

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            i.a("inflater");
            throw null;
        }
        // attachToRoot is false, so the caller attaches the returned view.
        return inflater.inflate(ReportLayouts.report_fragment_evaluation_report, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            i.a("view");
            throw null;
        }
        super.a(view, savedInstanceState);
        String serialNo = ((EvaluationReportFragmentArgs) this.args$delegate.getValue()).getSerialNo();
        // With no serial number nothing is observed or loaded, and the layout stays as inflated.
        if (serialNo != null) {
            i.a(serialNo, "serialNo");
            int ownerId = ((EvaluationReportFragmentArgs) this.args$delegate.getValue()).getOwnerId();
            // The observer is attached before the load is requested, and both calls go through the
            // same view model delegate.
            c viewModelDelegate = this.evaluationReportViewModel$delegate;
            h viewModelProperty = $$delegatedProperties[1];
            ((EvaluationReportViewModel) viewModelDelegate.getValue()).getLoadingState().a(L(), new EvaluationStateObserver(this));
            c viewModelDelegate2 = this.evaluationReportViewModel$delegate;
            h viewModelProperty2 = $$delegatedProperties[1];
            ((EvaluationReportViewModel) viewModelDelegate2.getValue()).loadEvaluationReport(ownerId, serialNo, new EvaluationResultCallback(this));
        }
    }

    // Accessors used by the observer and the callback
    public static final void accessHideLoading(EvaluationReportFragment fragment) {
        fragment.hideLoading();
    }

    public static final void accessShowLoading(EvaluationReportFragment fragment) {
        fragment.showLoading();
    }

    @Override
    public void g0() {
        // Empties the view cache after the base g0() has run.
        super.g0();
        clearFindViewByIdCache();
    }

    public HashMap viewCache;

    /**
     * The map is created on first use. A miss is looked up in K() and stored, and the method
     * returns null without caching when K() is null.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = K();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
