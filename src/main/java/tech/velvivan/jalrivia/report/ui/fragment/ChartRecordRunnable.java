/*
 * Applies the fragment's navigation args and one chart record to a FocusChartWrapper when run. It
 * reads the args through the observer's fragment at run time, so the flags reflect the fragment's
 * args when the post runs.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import app.report.model.ChartRecordModel;

import b1.t.c.j;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.FocusChartWrapper;

public final class ChartRecordRunnable implements Runnable {
    public ChartRecordRunnable(FocusChartWrapper focusChartWrapper, ChartRecordModel chartRecordModel, ChartRecordObserver chartRecordObserver) {
        this.wrapper = focusChartWrapper;
        this.chartRecord = chartRecordModel;
        this.observer = chartRecordObserver;
    }

    @Override
    public final void run() {
        this.wrapper.setTitleEnable(this.observer.fragment.getArgs().isExtraTitleEnable());
        // Analysis is shown only when the report is not limited to class data. For example,
        // isExtraClassDataOnly true hides the analysis and also recolors the section card below.
        this.wrapper.setAnalysisEnable(!this.observer.fragment.getArgs().isExtraClassDataOnly());
        this.wrapper.setContinueButtonEnable(this.observer.fragment.getArgs().isExtraContinueButtonEnable());
        if (this.observer.fragment.getArgs().isExtraClassDataOnly()) {
            this.wrapper.setSectionCardColor(x0.h.c.a.b(this.observer.fragment.requireContext(), R.color.base_background));
        }
        FocusChartWrapper focusChartWrapper = this.wrapper;
        ChartRecordModel chartRecordModel = this.chartRecord;
        j.d(chartRecordModel, "chartRecord");
        // The chart data is set last, after the title, analysis, button and card color settings.
        focusChartWrapper.setChartRecordData(chartRecordModel);
    }

    public final FocusChartWrapper wrapper;
    public final ChartRecordModel chartRecord;
    public final ChartRecordObserver observer;
}
