/*
 * Function object that forwards a String to the history report fragment's onHistoryChildClick and
 * then returns a fixed result value.
 */
package app.report.fragment;

import tech.velvivan.jalrivia.report.ui.fragment.HistoryReportFragment;

public final class HistoryReportStringAction extends b1.t.c.k implements b1.t.b.l {
    public final HistoryReportFragment fragment;

    public HistoryReportStringAction(HistoryReportFragment historyReportFragment) {
        super(1);
        this.fragment = historyReportFragment;
    }

    @Override
    public Object j(Object obj) {
        // The cast throws ClassCastException for any input that is not a String.
        String str = (String) obj;
        b1.t.c.j.e(str, "it");
        HistoryReportFragment historyReportFragment = this.fragment;
        int i = HistoryReportFragment.DEFAULT_INDEX;
        historyReportFragment.onHistoryChildClick(str);
        return b1.m.a;
    }
}
