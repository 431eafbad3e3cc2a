/*
 * Supplies ReportMainViewModel for ReportMainFragment by passing the stored ViewModelStoreOwner
 * and the ReportMainViewModel class to i.W.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import report.viewmodel.ReportMainViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class ReportMainFragmentReportViewModelProvider extends k implements a
{
    public final ViewModelStoreOwner storeOwner;

    @Override
    public final Object a() {
        return i.W(this.storeOwner, u.a(ReportMainViewModel.class), null, null);
    }

    /**
     * The qualifier and parameters are ignored; a() always passes null in their place.
     */
    public ReportMainFragmentReportViewModelProvider(ViewModelStoreOwner storeOwner, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
