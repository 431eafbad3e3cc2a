/*
 * Tells DiffUtil how two student lists relate. Rows are the same student when their sn values
 * match, and unchanged only when the whole StudentData objects are equal, so a focus or status
 * change becomes a change event rather than a remove and insert.
 */
package e.a.b.a.rocket.group;

import androidx.recyclerview.widget.DiffUtil;

import app.data.model.StudentData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class StudentDiffCallback extends DiffUtil.Callback {
    public final List<StudentData> oldData;
    public final List<StudentData> newData;

    public StudentDiffCallback(List<StudentData> oldData, List<StudentData> newData) {
        Intrinsics.checkNotNullParameter(oldData, "oldData");
        Intrinsics.checkNotNullParameter(newData, "newData");
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        return this.oldData.size();
    }

    @Override
    public int getNewListSize() {
        return this.newData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        StudentData oldStudentData = this.oldData.get(oldItemPosition);
        StudentData newStudentData = this.newData.get(newItemPosition);
        // Intrinsics.areEqual handles null, so two students whose sn are both null count as the
        // same item.
        return Intrinsics.areEqual(oldStudentData.sn, newStudentData.sn);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        StudentData oldStudentData = this.oldData.get(oldItemPosition);
        StudentData newStudentData = this.newData.get(newItemPosition);
        return Intrinsics.areEqual(oldStudentData, newStudentData);
    }
}
