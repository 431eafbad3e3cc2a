/*
 * Supplies the dialog's view model: invoke passes the fragment and the Kotlin class of
 * ClassManagementViewModel to y0.o.a.i.V with two null arguments and returns the result, which
 * getViewModel casts.
 */
package app.classmanagement.editstudent;

import androidx.fragment.app.Fragment;

import classmanagement.viewmodel.ClassManagementViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLazyInit extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return y0.o.a.i.V(fragment, Reflection.getOrCreateKotlinClass(ClassManagementViewModel.class), null, null);
    }

    public ViewModelLazyInit(Fragment fragment, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }
}
