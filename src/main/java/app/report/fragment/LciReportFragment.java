/*
 * Shows the LCI part of a focus evaluation report and links to the full report. For each model
 * passed to the callback on reportLiveData.f, lci data fills the score view, the formatted score,
 * and the judgment and content texts. The full report button then gets a fresh
 * FullReportClickListener. Views come from a per-fragment id cache that onDestroyView clears.
 */
package app.report.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import report.ui.base.BaseReportFragment;
import app.report.model.DimensionReportModel;
import app.report.model.FocusEvaluationReportModel;
import app.report.model.LciModel;
import report.viewmodel.FocusEvaluationReportViewModel;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.LciScoreView;

import x0.n.f0;

/**
 * LCI
 *
 */
public final class LciReportFragment extends BaseReportFragment {

    public HashMap _$_findViewCache;

    /**
     * Requests the same FocusEvaluationReportViewModel class as InnerDimensionReportFragment,
     * through LciViewModelProvider; getViewModel() reads it from this kotlin.Lazy.
     */
    public final kotlin.Lazy viewModel$delegate = y0.o.a.i.m0(b1.d.NONE, new LciViewModelProvider(this, null, null));

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_lci;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view,savedInstanceState);

        getViewModel().reportLiveData.f(getViewLifecycleOwner(), new f0<FocusEvaluationReportModel>() {
            @Override
            public void a(FocusEvaluationReportModel focusEvaluationReportModel) {
                DimensionReportModel dimensionReport = focusEvaluationReportModel.dimensionReportModel;
                // Without dimension or lci data the score views keep their previous content, but
                // the button below is still wired.
                if(dimensionReport!=null){
                    LciModel lciModel = dimensionReport.lci;
                    if(lciModel!=null){
                        ((LciScoreView) _$_findCachedViewById(R.id.lci_score_view)).setScore(lciModel.score);
                        TextView textView=(AppCompatTextView) _$_findCachedViewById(R.id.tv_lci_score);
                        b1.t.c.j.d(textView,"tv_lci_score");
                        // The score is boxed for the format arguments, so a score of 85 is
                        // formatted into report_lci_score_with_format as 85.
                        textView.setText(getString(R.string.report_lci_score_with_format,Integer.valueOf(lciModel.score)));
                        TextView comment=(AppCompatTextView) _$_findCachedViewById(R.id.tv_lci_comment);
                        b1.t.c.j.d(comment,"tv_lci_comment");
                        comment.setText(x0.h.b.f.v(lciModel.judgment,63));
                        TextView content=(AppCompatTextView) _$_findCachedViewById(R.id.tv_lci_content);
                        b1.t.c.j.d(content,"tv_lci_content");
                        content.setText(x0.h.b.f.v(lciModel.content,63));
                    }
                }
                AppCompatButton button=(AppCompatButton) _$_findCachedViewById(R.id.btn_full_report);
                b1.t.c.j.d(button,"btn_full_report");
                // Every received model installs a new listener that replaces the earlier one, so
                // lastClickTime restarts from 0 and the next tap is accepted.
                button.setOnClickListener(new FullReportClickListener(1000L,LciReportFragment.this));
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
        releaseResources();
    }

    /**
     * Same lookup as in InnerDimensionReportFragment: it returns null before the view exists, and
     * otherwise found views are kept until releaseResources clears the map.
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

    /**
     * Narrows the return type so callers such as FullReportClickListener reach fullReportUrl
     * without a cast.
     */
    @Override
    public FocusEvaluationReportViewModel getViewModel() {
       return (FocusEvaluationReportViewModel) viewModel$delegate.getValue();
    }
}
