/*
 * Shows the inner performance part of a focus evaluation report. onViewCreated sets the title,
 * then passes the view lifecycle owner and a callback to reportLiveData.f. Each model the callback
 * receives that has a non-null dimensionReportModel.innerModel is drawn into the DimensionView.
 * View lookups go through a per-fragment id cache, which is cleared when the view is destroyed.
 */
package app.report.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import report.ui.base.BaseReportFragment;
import report.ui.base.BaseReportViewModel;
import app.report.model.FocusEvaluationReportModel;
import report.viewmodel.FocusEvaluationReportViewModel;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.DimensionView;

import x0.n.f0;

public final class InnerDimensionReportFragment extends BaseReportFragment {

    public HashMap _$_findViewCache;

    public final kotlin.Lazy viewModel$delegate = y0.o.a.i.m0(b1.d.NONE,new DimensionViewModelProvider(this,null,null));

    @Override
    public BaseReportViewModel getViewModel() {
        return (FocusEvaluationReportViewModel) viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_dimension;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view,savedInstanceState);
        TextView textView=(AppCompatTextView) _$_findCachedViewById(R.id.tv_report_title);
        b1.t.c.j.d(textView,"tv_report_title");
        textView.setText(getString(R.string.report_inner_performance_title));

        FocusEvaluationReportViewModel viewModel = (FocusEvaluationReportViewModel) viewModel$delegate.getValue();
        viewModel.reportLiveData.f(getViewLifecycleOwner(), new f0<FocusEvaluationReportModel>() {
            @Override
            public void a(FocusEvaluationReportModel reportModel) {
                // A null at any level leaves the DimensionView as it was, rather than failing on
                // the chained access below.
                if(reportModel==null)return;
                 if(reportModel.dimensionReportModel==null)return;
                 if(reportModel.dimensionReportModel.innerModel==null)return;
                ((DimensionView) _$_findCachedViewById(R.id.dimension_view)).setData(reportModel.dimensionReportModel.innerModel);
            }
        });
    }

    @Override
    public void releaseResources() {
        HashMap _$_findViewCache = this._$_findViewCache;
        if(_$_findViewCache!=null){
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops views of the destroyed hierarchy, so a
        // recreated view is looked up afresh instead of returning stale instances.
        releaseResources();
    }

    /**
     * Returns the view with the given id, caching it by boxed id. It returns null while getView()
     * is null. A null lookup result is cached too, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View view1 = this.getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
