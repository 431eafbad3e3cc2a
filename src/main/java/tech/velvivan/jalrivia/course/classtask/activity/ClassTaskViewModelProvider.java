/*
 * Supplies the SoundSelectViewModel for ClassTaskActivity: a() asks i.W for that class from the
 * stored ViewModelStoreOwner with null qualifier and parameters, and the activity passes an
 * instance when building its viewModel field.
 */
package tech.velvivan.jalrivia.course.classtask.activity;

import app.course.sound.viewmodel.SoundSelectViewModel;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class ClassTaskViewModelProvider extends k implements a {
    public final ViewModelStoreOwner store;

    @Override
    public Object a() {
        return i.W(this.store, u.a(SoundSelectViewModel.class), null, null);
    }

    public ClassTaskViewModelProvider(ViewModelStoreOwner store, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.store = store;
    }
}
