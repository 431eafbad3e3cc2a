/*
 * Supplies EvaluationChartReportFragment's lazy view model. a() passes the owner and the
 * ScoreViewModel class to i.W, and the fragment casts the result to ScoreViewModel.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import report.viewmodel.ScoreViewModel;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class ChartViewModelProvider extends k implements a {
    public final ViewModelStoreOwner owner;

    @Override
    public Object a() {
        return i.W(this.owner, u.a(ScoreViewModel.class), null, null);
    }

    public ChartViewModelProvider(ViewModelStoreOwner owner, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
