/*
 * Keeps the ViewModelStoreOwner given at construction and, in a(), passes it with the
 * ClassInfoViewModel class to a helper to get the view model; the qualifier and supplier arguments
 * are not stored.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments;

import app.focusdata.promote.viewmodel.ClassInfoViewModel;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class ClassRankViewModelSupplier extends k implements a {
    public ClassRankViewModelSupplier(ViewModelStoreOwner provider, e1.b.c.n.a qualifier, a supplier) {
        super(0);
        this.store = provider;
    }

    public final ViewModelStoreOwner store;

    @Override
    public Object a() {
        return i.W(this.store, u.a(ClassInfoViewModel.class), null, null);
    }
}
