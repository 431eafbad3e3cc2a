/*
 * Supplies, through a(), the ClassManagementViewModel that y0.o.a.i.V resolves for the stored
 * fragment. AddClassDialog builds its lazy view model from it.
 */
package app.classmanagement.editstudent;

import androidx.fragment.app.Fragment;

import classmanagement.viewmodel.ClassManagementViewModel;

// Resolves the class management view model for the given fragment.
public final class AddClassViewModelLazy extends b1.t.c.k implements b1.t.b.a {
    public final Fragment fragment;

    @Override
    public Object a() {
        return y0.o.a.i.V(fragment, b1.t.c.u.a(ClassManagementViewModel.class), null, null);
    }

    /**
     * Only the fragment is kept, and qualifier and parameters are not stored.
     */
    public AddClassViewModelLazy(Fragment fragment, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
        super(0);
        this.fragment = fragment;
    }
}
