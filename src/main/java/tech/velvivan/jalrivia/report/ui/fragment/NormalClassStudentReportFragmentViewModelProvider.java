/*
 * Supplies the AccountViewModel for NormalClassStudentReportFragment by passing the stored
 * ViewModelStoreOwner and the AccountViewModel class to i.W.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import report.viewmodel.AccountViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class NormalClassStudentReportFragmentViewModelProvider extends k implements a
{
    public final ViewModelStoreOwner storeOwner;

    @Override
    public final Object a() {
        return i.W(this.storeOwner, u.a(AccountViewModel.class), null, null);
    }

    /**
     * The qualifier and parameters are accepted but not stored; a() always passes null for both.
     */
    public NormalClassStudentReportFragmentViewModelProvider(ViewModelStoreOwner storeOwner, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
