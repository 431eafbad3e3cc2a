/*
 * Keeps the ViewModelStoreOwner given at construction. a() passes it, with the ProfileViewModel
 * class wrapped by u.a, to i.W and returns what i.W gives, so nothing is resolved until a() runs.
 */
package tech.velvivan.jalrivia.training.ui.activity;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import app.training.viewmodel.ProfileViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

// Resolves the activity's view model when the lazy value is first read.
public final class ViewModelResolver extends k implements a {

    public final ViewModelStoreOwner viewModelStore;

    @Override
    public Object a() {
        return i.W(viewModelStore, u.a(ProfileViewModel.class), null, null);
    }

    public ViewModelResolver(ViewModelStoreOwner viewModelStore, e1.b.c.n.a qualifier, a factoryProducer) {
        super(0);
        this.viewModelStore = viewModelStore;
    }
}
