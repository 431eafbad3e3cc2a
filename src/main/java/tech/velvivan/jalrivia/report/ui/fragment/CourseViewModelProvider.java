/*
 * Supplies CourseEvaluationReportFragment's lazy view model. a() passes the fragment and the
 * HistoryViewModel class to i.V, and the fragment casts the result.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import androidx.fragment.app.Fragment;

import report.viewmodel.HistoryViewModel;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import y0.o.a.i;

public final class CourseViewModelProvider extends k implements a {
    public final Fragment fragment;

    @Override
    public Object a() {
        return i.V(this.fragment, u.a(HistoryViewModel.class), null, null);
    }

    /**
     * The qualifier and parameters arguments are not stored; a() passes null for both.
     */
    public CourseViewModelProvider(Fragment fragment, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.fragment = fragment;
    }
}
