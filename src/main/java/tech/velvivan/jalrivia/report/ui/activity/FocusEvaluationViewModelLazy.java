/*
 * Produces the FocusEvaluationReportViewModel for the given owner when a() runs. It does this by
 * passing the stored owner and the view model's class token to i.W.
 */
package tech.velvivan.jalrivia.report.ui.activity;

import report.viewmodel.FocusEvaluationReportViewModel;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class FocusEvaluationViewModelLazy extends k implements a {
    @Override
    public Object a() {
        return i.W(this.owner, u.a(FocusEvaluationReportViewModel.class), null, null);
    }

    public FocusEvaluationViewModelLazy(ViewModelStoreOwner owner, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }

    public final ViewModelStoreOwner owner;
}
