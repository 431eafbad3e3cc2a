package app.classmanagement.editstudent;

import androidx.fragment.app.Fragment;

import classmanagement.viewmodel.AddStudentViewModel;

// Resolves the add-student view model for the given fragment.
public final class AddStudentViewModelLazy extends b1.t.c.k implements b1.t.b.a {
    public final Fragment fragment;

    @Override
    public Object a() {
        // Builds the AddStudentViewModel for this fragment; AddStudentDialog.getViewModel casts
        // the result to that type.
        return y0.o.a.i.V(fragment, b1.t.c.u.a(AddStudentViewModel.class), null, null);
    }

    public AddStudentViewModelLazy(Fragment fragment, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
        super(0);
        this.fragment = fragment;
    }
}
