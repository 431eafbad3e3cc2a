/*
 * Handles each ChartRecordModel from the view model by posting a ChartRecordRunnable to the
 * fragment's focus_chart_wrapper. The wrapper is then set up and filled later from its own message
 * queue, not inside this callback, and the runnable reads the fragment's args at that later time.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import app.report.model.ChartRecordModel;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.FocusChartWrapper;

import x0.n.f0;

import y0.l.a.g;

public final class ChartRecordObserver<T> implements f0<T> {
    public ChartRecordObserver(ChartReportFragment chartReportFragment) {
        this.fragment = chartReportFragment;
    }

    @Override
    public final void a(T t) {
        ChartRecordModel chartRecord = (ChartRecordModel) t;
        g.a("ChartReportFragment, setChartData chartRecord = " + chartRecord);
        FocusChartWrapper focus_chart_wrapper = (FocusChartWrapper) fragment.findCachedView(R.id.focus_chart_wrapper);
        focus_chart_wrapper.post(new ChartRecordRunnable(focus_chart_wrapper, chartRecord, ChartRecordObserver.this));
    }

    public final ChartReportFragment fragment;
}
