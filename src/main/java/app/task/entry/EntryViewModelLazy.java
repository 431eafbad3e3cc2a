/*
 * Supplies EntryFragment's lazily created TaskViewModel. invoke passes the owner and
 * TaskViewModel's Kotlin class to i.W, with null for the other two arguments, and returns the
 * result.
 */
package app.task.entry;

import app.task.viewmodel.TaskViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class EntryViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return i.W(owner, Reflection.getOrCreateKotlinClass(TaskViewModel.class), null, null);
    }

    public EntryViewModelLazy(ViewModelStoreOwner owner, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
