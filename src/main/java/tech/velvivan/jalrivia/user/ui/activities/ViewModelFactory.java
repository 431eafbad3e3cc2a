/*
 * Supplies AccountLoginViewModel for LoginActivity's lazy viewModel delegate: a() hands the stored
 * ViewModelStoreOwner and the AccountLoginViewModel class to i.W and returns its result.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import app.account.viewmodel.AccountLoginViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class ViewModelFactory extends k implements a {
    public final ViewModelStoreOwner store;

    @Override
    public Object a() {
        return i.W(this.store, u.a(AccountLoginViewModel.class), null, null);
    }

    public ViewModelFactory(ViewModelStoreOwner storeOwner, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.store = storeOwner;
    }
}
