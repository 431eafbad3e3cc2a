/*
 * Supplies HistoryViewModel for ReportMainFragment by passing the stored fragment and the
 * HistoryViewModel class to i.V.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import androidx.fragment.app.Fragment;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import report.viewmodel.HistoryViewModel;

import y0.o.a.i;

public final class ReportMainFragmentHistoryViewModelProvider extends k implements a
{
    public final Fragment fragment;

    @Override
    public final Object a() {
        return i.V(this.fragment, u.a(HistoryViewModel.class), null, null);
    }

    /**
     * The qualifier and parameters are not stored; a() passes null for both to i.V.
     */
    public ReportMainFragmentHistoryViewModelProvider(Fragment fragment, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.fragment = fragment;
    }
}
