/*
 * Makes a student list diff treat two items as unchanged only when the base comparison agrees,
 * both sit at the same position, and their focus scores match within 0.01. The constructor reads
 * each list's focusValue entries (null counted as 0) to fill a max and min bound per list, and
 * stores each list's range as a float. areContentsTheSame then scores an item as (max - value) /
 * range, so the score is relative to its own list rather than to the raw focusValue.
 */
package app.diff;

import app.data.model.StudentData;
import e.a.b.a.rocket.group.StudentDiffCallback;
import b1.o.e_2;
import b1.t.c.j;
import y0.o.a.i;

import java.util.ArrayList;
import java.util.List;

public final class DataDiffCallback extends StudentDiffCallback {
    public final List<StudentData> newData2;
    public final float newRange;
    public final List<StudentData> oldData2;
    public final float oldRange;
    public final int maxNewValue;
    public final int minNewValue;
    public final int maxOldValue;
    public final int minOldValue;

    public DataDiffCallback(List<StudentData> oldData, List<StudentData> newData) {
        super(oldData, newData);
        j.e(oldData, "oldData");
        j.e(newData, "newData");
        this.oldData2 = oldData;
        this.newData2 = newData;
        ArrayList arr0 = new ArrayList(i.y(oldData, 10));
        for(StudentData studentData : oldData) {
            arr0.add(studentData.focusValue == null ? 0 : studentData.focusValue);
        }

        Comparable comparable0 = e_2.u(arr0);
        this.maxOldValue = comparable0 == null ? 0 : (Integer) comparable0;

        Iterable arr1 = this.oldData2;
        ArrayList arr = new ArrayList(i.y(arr1, 10));
        for(Object obj : arr1) {
            StudentData studentData1 = (StudentData)obj;
            arr.add(studentData1.focusValue == null ? 0 : studentData1.focusValue);
        }

        Comparable comparable1 = e_2.v(arr);
        this.minOldValue = comparable1 == null ? 0 : (Integer)comparable1;
        // oldRange is zero whenever both bounds are equal, including when both fell back to 0.
        this.oldRange = ((float)(this.maxOldValue - this.minOldValue));
        Iterable arr2 = this.newData2;
        ArrayList arr3 = new ArrayList(i.y(arr2, 10));
        for(Object obj1 : arr2) {
            StudentData studentData2 = (StudentData)obj1;
            arr3.add(studentData2.focusValue == null ? 0 : studentData2.focusValue);
        }

        Comparable comparable2 = e_2.u(arr3);
        this.maxNewValue = comparable2 == null ? 0 : (Integer)comparable2;

        Iterable arr4 = this.newData2;
        ArrayList arr5 = new ArrayList(i.y(arr4, 10));
        for(Object obj2 : arr4) {
            StudentData studentData3 = (StudentData)obj2;
            arr5.add(studentData3.focusValue == null ? 0 : studentData3.focusValue);
        }

        Comparable comparable3 = e_2.v(arr5);
        this.minNewValue = comparable3 == null ? 0 : (Integer)comparable3;
        this.newRange = ((float)(this.maxNewValue - this.minNewValue));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        float oldScore;
        float oldRange = this.oldRange;
        // A zero range would make the division 0/0 and give NaN, and a NaN score would fail the
        // 0.01 comparison every time, so every item scores 0 instead.
        if(oldRange == 0f) {
            oldScore = 0f;
        }
        else {
            oldScore = ((float)(this.maxOldValue - (this.oldData2.get(oldPosition).focusValue == null ? 0 : this.oldData2.get(oldPosition).focusValue))) / oldRange;
        }

        float newScore = this.newRange == 0f ? 0f : ((float)(this.maxNewValue - (this.newData2.get(newPosition).focusValue == null ? 0 : this.newData2.get(newPosition).focusValue))) / this.newRange;
        // Requiring equal positions means an item that only moved is always reported as changed.
        // Example: old values [2,6,10] give max 10, range 8, so 6 scores 0.5; new values [4,6,8]
        // give max 8, range 4, so 6 scores 0.5 again and counts as unchanged.
        return super.areContentsTheSame(oldPosition, newPosition) && oldPosition == newPosition && Math.abs(oldScore - newScore) < 0.01f;
    }
}
