/*
 * Shows one chart report. It reads a chart record from its navigation arguments and, when that
 * record is a ChartRecordModel, turns on the FocusChartWrapper's title and analysis, turns off its
 * continue button and removes its top padding. It then hands the wrapper the record. The
 * ScoreViewModel comes lazily from ChartViewModelProvider, and looked-up views are cached by id
 * until the view is destroyed.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import report.ui.base.BaseReportFragment;
import report.ui.base.BaseReportViewModel;
import app.report.model.ChartRecordModel;
import app.report.fragment.EvaluationChartReportFragmentArgs;
import report.viewmodel.ScoreViewModel;

import kotlin.Lazy;
import b1.t.c.j;
import b1.t.c.u;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.FocusChartWrapper;

import y0.o.a.i;

public final class EvaluationChartReportFragment extends BaseReportFragment {
    /**
     * Arguments come from the fragment's Bundle through ChartNavArgsProvider, which throws when
     * the fragment has none.
     */
    public final x0.s.f navArgs = new x0.s.f<>(u.a(EvaluationChartReportFragmentArgs.class), new ChartNavArgsProvider(this));
    public final Lazy viewModel$delegate = i.m0(b1.d.NONE, new ChartViewModelProvider(this, null, null));
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Parcelable extraChartRecord = ((EvaluationChartReportFragmentArgs) this.navArgs.getValue()).getExtraChartRecord();
        // Any other value, null included, leaves the wrapper unconfigured and without data.
        if (extraChartRecord != null && (extraChartRecord instanceof ChartRecordModel)) {
            ((FocusChartWrapper) findCachedView(R.id.focus_chart_wrapper)).setTitleEnable(true);
            ((FocusChartWrapper) findCachedView(R.id.focus_chart_wrapper)).setAnalysisEnable(true);
            ((FocusChartWrapper) findCachedView(R.id.focus_chart_wrapper)).setContinueButtonEnable(false);
            View focus_chart_wrapper = (FocusChartWrapper) findCachedView(R.id.focus_chart_wrapper);
            j.d(focus_chart_wrapper, "focus_chart_wrapper");
            // Only the top padding becomes 0; left, right and bottom keep their current values.
            focus_chart_wrapper.setPadding(focus_chart_wrapper.getPaddingLeft(), 0, focus_chart_wrapper.getPaddingRight(), focus_chart_wrapper.getPaddingBottom());
            ((FocusChartWrapper) findCachedView(R.id.focus_chart_wrapper)).setChartRecordData((ChartRecordModel) extraChartRecord);
        }
    }

    @Override
    public void releaseResources() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_chart;
    }

    @Override
    public BaseReportViewModel getViewModel() {
        // The declared type is BaseReportViewModel, but the lazy value is cast to ScoreViewModel,
        // so it must be one.
        return (ScoreViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Returns null without a view. Otherwise each id is looked up once and then served from
     * viewCache until releaseResources clears it.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
