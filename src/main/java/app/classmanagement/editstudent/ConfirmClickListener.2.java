package app.classmanagement.editstudent;

import android.view.View;

import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;

import app.classmanagement.model.ClassModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the class change only when the picked class id differs from the view model's current one.
 * Otherwise it only calls i.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final EditStudentDialog this$0;

    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within a second
        if ((now - this.lastClickTime) <= 1000) {
            return;
        }
        this.lastClickTime = now;
        ClassModel checkedClass = this.this$0.checkedClass;
        Long checkedClassId = checkedClass != null ? Long.valueOf(checkedClass.classId) : null;
        ClassModel selectedClass = this.this$0.getViewModel().selectedClass.d();
        // Ids are compared as nullable Longs, so two absent classes also count as equal.
        if (Intrinsics.areEqual(checkedClassId, selectedClass != null ? Long.valueOf(selectedClass.classId) : null)) {
            this.this$0.i(false, false);
        } else {
            StudentModel student = this.this$0.getViewModel().selectedStudent;
            // No request is made when there is no selected student.
            if (student != null) {
                EditStudentDialog editStudentDialog = this.this$0;
                ClassModel newClass = editStudentDialog.checkedClass;
                // -1 is sent as the id when no class is checked.
                y0.o.a.i.l0(x0.n.v.a(editStudentDialog), null, null, new ChangeStudentClassCoroutine(editStudentDialog, student, newClass != null ? newClass.classId : -1L, null), 3, null);
            }
        }
    }

    public ConfirmClickListener(long interval, EditStudentDialog dialog) {
        super();
        this.this$0 = dialog;
    }
}
