/*
 * Shows the outer performance dimension chart of a focus evaluation report. Once the view exists,
 * the fragment sets its title and observes the view model's report data for the lifetime of the
 * view, passing the outer dimension model to the DimensionView whenever a report arrives. Views
 * are looked up through an id-keyed cache that is emptied when the view is destroyed, so a
 * recreated view never gets stale references.
 */
package app.report.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import report.ui.base.BaseReportFragment;
import report.ui.base.BaseReportViewModel;
import app.report.model.DimensionMediumModel;
import app.report.model.DimensionReportModel;
import app.report.model.FocusEvaluationReportModel;
import report.viewmodel.FocusEvaluationReportViewModel;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.DimensionView;

import x0.n.f0;

public final class DimensionReportFragment extends BaseReportFragment {
    public HashMap viewCache;
    /**
     * Created on the first getValue through DimensionViewModelInit. getViewModel and onViewCreated
     * both read the same instance from it.
     */
    public final kotlin.Lazy viewModel$delegate = y0.o.a.i.m0(b1.d.NONE, new DimensionViewModelInit(this, null, null));

    @Override
    public BaseReportViewModel getViewModel() {
        // Returned as the base type so the base fragment can work with the focus evaluation view
        // model.
        return (FocusEvaluationReportViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view, bundle);
        // The title view comes through the cache. onViewCreated runs after the view exists, so the
        // lookup has a root to search.
        TextView tvReportTitle = (AppCompatTextView) findCachedView(R.id.tv_report_title);
        b1.t.c.j.d(tvReportTitle, "tv_report_title");
        tvReportTitle.setText(getString(R.string.report_outer_performance_title));
        ((FocusEvaluationReportViewModel) this.viewModel$delegate.getValue()).reportLiveData.f(getViewLifecycleOwner(), new f0() {
            @Override
            public void a(Object obj) {
                FocusEvaluationReportModel report = (FocusEvaluationReportModel) obj;
                // The observer is bound to the view's lifecycle owner, so updates stop with the
                // view. An emission may be null or only partly filled. The chart is updated only
                // when the report, its dimension report model and that model's outer model are all
                // non-null; otherwise the chart keeps its previous data.
                if (report != null) {
                    DimensionReportModel dimensionMedium = report.dimensionReportModel;
                    if (dimensionMedium != null) {
                        DimensionMediumModel dimensionReport = dimensionMedium.outerModel;
                        if (dimensionReport != null) {
                            ((DimensionView) DimensionReportFragment.this.findCachedView(R.id.dimension_view)).setData(dimensionReport);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        // Clears the map's contents but keeps the map, so findCachedView goes on reusing it.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_dimension;
    }

    @Override
    public void onDestroyView() {
        // Runs the base teardown first, then drops the cached views so they are not returned for
        // the next view hierarchy.
        super.onDestroyView();
        releaseResources();
    }

    /**
     * Returns the view with the given id, searching under getView on the first request and
     * remembering the result. Returns null while the fragment has no view. A search that finds
     * nothing stores null, which reads as a miss next time and triggers a new search.
     */
    public View findCachedView(int i) {
        // The map is created lazily, so it is null until the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
