/*
 * Handles a class picked in AvailableClassPickerDialog. It stores the ClassModel through
 * ClassManagementViewModel.saveSelectedClassInfo, then calls h() on the picker. Last, it passes
 * the model to the hosting activity when that activity implements OnClassChangedListener. parent
 * is the ClassPickObserver that built the adapter, and the dialog is reached through its picker
 * field.
 */
package app.classmanagement.editstudent;

import tech.velvivan.jalrivia.classmanagement.ui.adapter.callback.OnClassChangedListener;

import classmanagement.viewmodel.ClassManagementViewModel;
import app.classmanagement.model.ClassModel;

// Saves the picked class and closes the picker.
public final class ClassSelectedAction extends b1.t.c.k implements b1.t.b.l {
    public final AvailableClassPickerDialog.ClassPickObserver parent;

    @Override
    public Object j(Object o) {
        ClassModel classModel = (ClassModel) o;
        // A null argument fails here, before anything is saved.
        b1.t.c.j.e(classModel, "classModel");
        AvailableClassPickerDialog.ClassPickObserver that = parent;
        ((ClassManagementViewModel) that.picker.viewModel.getValue()).saveSelectedClassInfo(classModel);
        that.picker.h();
        // The screen that opened the picker hears of the change (ClassManagementActivity broadcasts it).
        if (that.picker.getActivity() instanceof OnClassChangedListener) {
            ((OnClassChangedListener) that.picker.getActivity()).onClassChanged(classModel);
        }
        return b1.m.a;
    }

    public ClassSelectedAction(AvailableClassPickerDialog.ClassPickObserver that) {
        super(1);
        this.parent = that;
    }
}
