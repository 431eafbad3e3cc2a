/*
 * Supplies the view model for MainPreferenceFragment's viewModel$delegate. Its a() passes the
 * stored ViewModelStoreOwner and the ItemListViewModel class to i.W and returns the result.
 */
package app.preference.fragment;

import app.feedback.ItemListViewModel;

import b1.t.c.k;
import b1.t.c.u;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class ViewModelInitializer extends k implements b1.t.b.a {

    public final ViewModelStoreOwner store;

    @Override
    public Object a() {
        return i.W(store, u.a(ItemListViewModel.class), null, null);
    }

    public ViewModelInitializer(ViewModelStoreOwner viewModelStore, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
        super(0);
        this.store = viewModelStore;
    }
}
