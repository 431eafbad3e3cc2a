/*
 * No-argument function that, on invoke, passes the stored ViewModelStoreOwner and the
 * FocusViewModel class to i.W and returns the result; RocketGameActivity supplies itself as owner
 * and keeps this in its viewModel field.
 */
package tech.velvivan.jalrivia.course.game.rocket.activity;

import b1.t.b.Function0;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import app.rocket.viewmodel.FocusViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class ViewModelProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return i.W(this.viewModelStore, Reflection.a(FocusViewModel.class), null, null);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.viewModelStore = owner;
    }

    public final ViewModelStoreOwner viewModelStore;
}
