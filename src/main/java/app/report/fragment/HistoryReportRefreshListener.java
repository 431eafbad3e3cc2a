/*
 * Refresh callback for the history report list. a() asks the fragment it was built with to load
 * its history data again.
 */
package app.report.fragment;

import tech.velvivan.jalrivia.report.ui.fragment.HistoryReportFragment;

public final class HistoryReportRefreshListener implements y0.g.a.a.a.e_2.b {
    public final HistoryReportFragment fragment;

    @Override
    public final void a() {
        HistoryReportFragment historyReportFragment = this.fragment;
        int i = HistoryReportFragment.DEFAULT_INDEX;
        historyReportFragment.loadHistoryData();
    }

    public HistoryReportRefreshListener(HistoryReportFragment historyReportFragment) {
        this.fragment = historyReportFragment;
    }
}
