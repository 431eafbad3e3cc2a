/*
 * Pairs a plan name with the list of per-student StudentRecordModel rows, and compares and hashes
 * on both, with the list compared element by element in order.
 */
package app.teaching.model;

import b1.t.c.j;

import java.util.List;

public final class TeachingRecord {
    public final String planName;
    public final List<StudentRecordModel> studentRecordList;

    /**
     * The list is stored as the reference passed in, so adding or removing rows through that
     * reference later changes this record's equality, hash and string form.
     */
    public TeachingRecord(String planName, List<StudentRecordModel> studentRecordList) {
        j.e(planName, "planName");
        j.e(studentRecordList, "studentRecordList");
        this.planName = planName;
        this.studentRecordList = studentRecordList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TeachingRecord) {
                TeachingRecord other2 = (TeachingRecord) other;
                if (!j.a(this.planName, other2.planName) || !j.a(this.studentRecordList, other2.studentRecordList)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        String str = this.planName;
        // The planName hash (0 if null) is multiplied by 31 before the list hash is added. With an
        // empty list, whose hash under the List contract is 1, the result is the planName hash
        // times 31 plus 1.
        int result2 = (str != null ? str.hashCode() : 0) * 31;
        List<StudentRecordModel> list = this.studentRecordList;
        if (list != null) {
            i = list.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TeachingRecord(planName=");
        builder.append(this.planName);
        builder.append(", studentRecordList=");
        builder.append(this.studentRecordList);
        builder.append(")");
        return builder.toString();
    }
}
