/*
 * Shows the relax and focus parts of a neural-feedback report in two NeuralFeedbackView widgets.
 * The view model comes from viewModel$delegate on first use. onViewCreated hands a
 * NeuralFeedbackObserver to its reportLiveData together with the view lifecycle owner. Each
 * FocusEvaluationReportModel that reaches the observer is split into its relax and focus sections.
 * Views are looked up through a per-fragment cache that onDestroyView clears, so lookups after a
 * new view is created don't return widgets from the old one.
 */
package app.report.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import report.ui.base.BaseReportFragment;
import report.ui.base.BaseReportViewModel;
import app.report.model.FocusEvaluationReportModel;
import app.report.model.NeuralFeedbackReportModel;
import report.viewmodel.FocusEvaluationReportViewModel;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.NeuralFeedbackView;

import x0.n.f0;

public final class ReportNeuralFragment extends BaseReportFragment {
    public HashMap _$_findViewCache;
    /**
     * getViewModel and onViewCreated both read this one delegate, and ViewModelInitializer
     * supplies the FocusEvaluationReportViewModel behind it.
     */
    public final kotlin.Lazy viewModel$delegate = y0.o.a.i.m0(b1.d.NONE, new ViewModelInitializer(this, null, null));

    public final class NeuralFeedbackObserver implements f0 {
        public NeuralFeedbackObserver() {
        }

        @Override
        public void a(Object obj) {
            FocusEvaluationReportModel focusEvaluationReportModel = (FocusEvaluationReportModel) obj;
            NeuralFeedbackReportModel neuralFeedbackReportModel = focusEvaluationReportModel.neuralFeedbackReport;
            // Each section is set only when the report and that section are both non-null, so a
            // missing section leaves the view showing whatever it had before.
            if (!(neuralFeedbackReportModel == null || neuralFeedbackReportModel.relax == null)) {
                NeuralFeedbackView neuralFeedbackView = (NeuralFeedbackView) ReportNeuralFragment.this._$_findCachedViewById(R.id.neural_feedback_relax);
                NeuralFeedbackReportModel neuralFeedbackReportModel2 = focusEvaluationReportModel.neuralFeedbackReport;
                neuralFeedbackView.setNeuralFeedbackData(neuralFeedbackReportModel2 != null ? neuralFeedbackReportModel2.relax : null);
            }
            NeuralFeedbackReportModel neuralFeedbackReportModel3 = focusEvaluationReportModel.neuralFeedbackReport;
            if (!(neuralFeedbackReportModel3 == null || neuralFeedbackReportModel3.focus == null)) {
                NeuralFeedbackView neuralFeedbackView2 = (NeuralFeedbackView) ReportNeuralFragment.this._$_findCachedViewById(R.id.neural_feedback_focus);
                NeuralFeedbackReportModel neuralFeedbackReportModel4 = focusEvaluationReportModel.neuralFeedbackReport;
                neuralFeedbackView2.setNeuralFeedbackData(neuralFeedbackReportModel4 != null ? neuralFeedbackReportModel4.focus : null);
            }
        }
    }

    public static final class ViewModelInitializer extends b1.t.c.k implements b1.t.b.a {
        public final /* synthetic */ Fragment $this_viewModel;

        @Override
        public Object a() {
            return y0.o.a.i.V(this.$this_viewModel, b1.t.c.u.a(FocusEvaluationReportViewModel.class), null, null);
        }

        public ViewModelInitializer(Fragment fragment, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
            super(0);
            this.$this_viewModel = fragment;
        }
    }

    /**
     * Returns the cached view for the id, or else looks it up in the fragment's root view and
     * caches the result. When there is no root view, it returns null without caching anything. A
     * lookup that finds nothing caches null, which the next call treats as a miss and looks up
     * again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_neural;
    }

    @Override
    public BaseReportViewModel getViewModel() {
        return (FocusEvaluationReportViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // BaseReportFragment.onDestroyView already calls this override once through super, so the
        // cache is cleared twice per teardown; clearing an already empty map changes nothing.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        b1.t.c.j.e(view, "view");
        // super.onViewCreated wires the message toast through getViewModel, which here reads the
        // same delegate as the line below.
        super.onViewCreated(view, bundle);
        ((FocusEvaluationReportViewModel) this.viewModel$delegate.getValue()).reportLiveData.f(getViewLifecycleOwner(), new NeuralFeedbackObserver());
    }
}
