/*
 * Shows one student's chart report for a class, using the student id and class sequence passed in
 * the fragment's arguments. When the view is created, it watches the shared AccountViewModel's
 * loading flag to show or hide the loading overlay. It then builds a ChartRecordCallback and hands
 * it, with both ids, to a NormalClassStudentReportLoader. When a ChartRecordModel arrives, the
 * callback configures the chart wrapper and gives it the record. Views are found through a
 * per-fragment id cache that is cleared when the view is destroyed.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.view.View;

import kotlin.Lazy;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import report.ui.base.BaseReportFragment;
import app.report.model.ChartRecordModel;
import app.report.fragment.NormalClassStudentReportFragmentArgs;
import report.viewmodel.AccountViewModel;
import report.viewmodel.NormalClassStudentReportLoader;

import java.util.HashMap;
import java.util.Objects;

import tech.velvivan.base.widget.FocusLoadingView;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.FocusChartWrapper;

import x0.n.f0;

import y0.o.a.i;

public final class NormalClassStudentReportFragment extends BaseReportFragment
{
    /**
     * Built from the NormalClassStudentReportFragmentArgs class and a provider that returns this
     * fragment's arguments Bundle; getValue() is cast to the args type each time an id is read.
     */
    public final x0.s.f args$delegate = new x0.s.f(u.a(NormalClassStudentReportFragmentArgs.class), new NormalClassStudentReportFragmentArgsProvider(this));
    /**
     * A kotlin Lazy whose getValue() is cast to AccountViewModel in getViewModel(); its provider
     * uses this fragment as the ViewModelStoreOwner.
     */
    public final Lazy viewModel$delegate = i.m0(b1.d.NONE, new NormalClassStudentReportFragmentViewModelProvider(this, null, null));
    /**
     * Maps a view id to the view found under the current root; created on the first lookup and
     * emptied in releaseResources.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_chart;
    }

    /**
     * Returns the view with this id under getView(), reusing the cached one when present. It
     * returns null while no view exists.
     */
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        // A stored null counts as a miss, so an id that findViewById cannot find is searched again
        // on each call.
        if(view == null) {
            view = this.getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if(view == null) {
                return null;
            }

            view = view.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps the next view hierarchy from receiving views cached from the
        // destroyed one.
        this.releaseResources();
    }

    @Override
    public void releaseResources() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed and the
        // observer is not kept past it.
        this.getViewModel().loading.observe(this.getViewLifecycleOwner(), new f0() {
            @Override
            public final void a(Object value) {
                FocusLoadingView loadingView = (FocusLoadingView)NormalClassStudentReportFragment.this.findViewCached(R.id.focus_loading);
                j.d(loadingView, "focus_loading");
                Boolean loading = (Boolean)value;
                j.d(loading, "loading");
                short customVisibility;
                // 0 and 8 are View.VISIBLE and View.GONE: the overlay is shown while loading is
                // true and removed from layout otherwise.
                if(loading.booleanValue()) {
                    customVisibility = 0;
                } else {
                    customVisibility = 8;
                }

                loadingView.setVisibility(customVisibility);
            }
        });
        final AccountViewModel viewModel = this.getViewModel();
        long studentId = ((NormalClassStudentReportFragmentArgs)this.args$delegate.getValue()).getExtraStudentId();
        long extraClassSeq = ((NormalClassStudentReportFragmentArgs)this.args$delegate.getValue()).getExtraClassSeq();
        // Callback given to the loader; its untyped j(Object) casts to ChartRecordModel and
        // forwards to the typed j.
        final class ChartRecordCallback extends k implements l {
            @Override
            public Object j(Object record) {
                this.j((ChartRecordModel)record);
                return m.a;
            }

            public final void j(ChartRecordModel record) {
                j.e(record, "it");
                // The record can arrive after the view is gone, when findViewCached returns null.
                // Returning early keeps the casts and setter calls below from running on null.
                if(NormalClassStudentReportFragment.this.findViewCached(R.id.focus_chart_wrapper) == null) {
                    return;
                }

                ((FocusChartWrapper)NormalClassStudentReportFragment.this.findViewCached(R.id.focus_chart_wrapper)).setTitleEnable(true);
                ((FocusChartWrapper)NormalClassStudentReportFragment.this.findViewCached(R.id.focus_chart_wrapper)).setAnalysisEnable(false);
                ((FocusChartWrapper)NormalClassStudentReportFragment.this.findViewCached(R.id.focus_chart_wrapper)).setContinueButtonEnable(false);
                ((FocusChartWrapper)NormalClassStudentReportFragment.this.findViewCached(R.id.focus_chart_wrapper)).setBottomLabelEnable(false);
                ((FocusChartWrapper)NormalClassStudentReportFragment.this.findViewCached(R.id.focus_chart_wrapper)).setChartRecordData(record);
            }

            public ChartRecordCallback() {
                super(1);
            }
        }

        ChartRecordCallback callback = new ChartRecordCallback();
        // The view model, both ids and the callback go into the loader, which is then passed to
        // i.l0 together with a value derived from the view model.
        Objects.requireNonNull(viewModel);
        j.e(callback, "callback");
        i.l0(x0.h.b.f.F(viewModel), null, null, new NormalClassStudentReportLoader(viewModel, studentId, extraClassSeq, callback, null), 3, null);
    }

    @Override
    public AccountViewModel getViewModel() {
        return (AccountViewModel)this.viewModel$delegate.getValue();
    }
}
