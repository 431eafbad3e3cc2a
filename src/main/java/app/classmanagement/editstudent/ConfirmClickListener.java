package app.classmanagement.editstudent;

import android.view.View;
import android.widget.Toast;

import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;

import app.classmanagement.model.ClassModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The confirm button of AddClassDialog (built with one) or of EditStudentDialog (built with the other).
 * For AddClassDialog: checks the grade first, then the class name, and starts the add only when both pass. With both
 * missing, only the grade toast appears.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final AddClassDialog dialog;
    public final EditStudentDialog this$0;

    public long lastClickTime;

    public ConfirmClickListener(long interval, AddClassDialog dialog) {
        this.dialog = dialog;
        this.this$0 = null;
    }

    public ConfirmClickListener(long interval, EditStudentDialog dialog) {
        super();
        this.dialog = null;
        this.this$0 = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this$0 != null) {
            onEditStudentClick(v);
            return;
        }
        long currentTime=System.currentTimeMillis();
        // ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000) {
            // lastClickTime starts at 0, so the first click always passes. It is stamped before
            // validation, so a rejected click also blocks clicks for the next second.
            lastClickTime = currentTime;
            AddClassDialog that = dialog;
            if (that.selectedGradeId == -1L) {
                Toast makeText = Toast.makeText(dialog.requireContext(), "请选择年级", Toast.LENGTH_SHORT);
                makeText.show();
                b1.t.c.j.b(makeText, "Toast\n        .makeText(\u2026         show()\n        }");

            } else if (b1.y.f.l(dialog.className)) {
                Toast makeText2 = Toast.makeText(dialog.requireContext(), "请填写班级名称", Toast.LENGTH_SHORT);
                makeText2.show();
                b1.t.c.j.b(makeText2, "Toast\n        .makeText(\u2026         show()\n        }");

            } else {
                // Reached only with a grade chosen and a class name that passed the check above.
                y0.o.a.i.l0(x0.n.v.a(that), null, null, new AddClassCoroutine(dialog, null), 3, null);
            }
        }
    }

    /**
     * EditStudentDialog: sends the class change only when the picked class id differs from the view model's current
     * one. Otherwise it only calls i.
     */
    private void onEditStudentClick(View view) {
        long now = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within a second
        if ((now - this.lastClickTime) <= 1000) {
            return;
        }
        this.lastClickTime = now;
        ClassModel checkedClass = this.this$0.checkedClass;
        Long checkedClassId = checkedClass != null ? Long.valueOf(checkedClass.classId) : null;
        ClassModel selectedClass = this.this$0.getViewModel().getSelectedClass().getValue();
        // Ids are compared as nullable Longs, so two absent classes also count as equal.
        if (Intrinsics.areEqual(checkedClassId, selectedClass != null ? Long.valueOf(selectedClass.classId) : null)) {
            this.this$0.i(false, false);
        } else {
            StudentModel student = this.this$0.getViewModel().getSelectedStudent();
            // No request is made when there is no selected student.
            if (student != null) {
                EditStudentDialog editStudentDialog = this.this$0;
                ClassModel newClass = editStudentDialog.checkedClass;
                // -1 is sent as the id when no class is checked.
                y0.o.a.i.l0(x0.n.v.a(editStudentDialog), null, null, new ChangeStudentClassCoroutine(editStudentDialog, student, newClass != null ? newClass.classId : -1L, null), 3, null);
            }
        }
    }
}
