/*
 * Produces the value for MultiAddFragment's viewModelLazy by asking for an AddStudentViewModel
 * bound to the fragment it was built with.
 */
package tech.velvivan.jalrivia.classmanagement.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import classmanagement.viewmodel.AddStudentViewModel;

import y0.o.a.i;

public final class MultiAddViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Returns an Object that the fragment casts to AddStudentViewModel, so this call must
        // yield that type.
        return i.V(fragment, Reflection.getOrCreateKotlinClass(AddStudentViewModel.class), null, null);
    }

    public MultiAddViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        // Only the fragment is kept; super(0) marks this as a lambda taking no arguments.
        this.fragment = fragment;
    }
}
