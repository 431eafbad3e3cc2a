/*
 * Holds one student's result for a single record: the student's id and name plus a record id, two
 * attention figures, a ratio and a reward. The record fields are boxed types and may be null. It
 * is a value object whose equality, hash and string form cover all seven fields.
 */
package app.teaching.model;

import b1.t.c.j;

public final class StudentRecordItem {
    public final Double avgAttention;
    public final Double bestValue;
    public final Long recordId;
    public final Integer relaxSelflessRatio;
    /**
     * reward is the only non-final field and takes part in equals and hashCode, so setting it
     * changes both results for this object.
     */
    public Integer reward;
    public final long studentId;
    public final String studentName;

    /**
     * No argument is checked here, so studentName and every boxed field may arrive as null.
     */
    public StudentRecordItem(long studentId, String studentName, Long recordId, Double avgAttention, Double bestValue, Integer relaxSelflessRatio, Integer reward) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.recordId = recordId;
        this.avgAttention = avgAttention;
        this.bestValue = bestValue;
        this.relaxSelflessRatio = relaxSelflessRatio;
        this.reward = reward;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StudentRecordItem) {
                StudentRecordItem other2 = (StudentRecordItem) other;
                if (this.studentId != other2.studentId || !j.a(this.studentName, other2.studentName) || !j.a(this.recordId, other2.recordId) || !j.a(this.avgAttention, other2.avgAttention) || !j.a(this.bestValue, other2.bestValue) || !j.a(this.relaxSelflessRatio, other2.relaxSelflessRatio) || !j.a(this.reward, other2.reward)) {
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
        int result = Long.hashCode(this.studentId) * 31;
        String str = this.studentName;
        Long recordIdValue = this.recordId;
        // Null fields add 0 instead of their hash, and each field is multiplied in with 31 in
        // constructor order; so two items with the same studentId and studentName and every other
        // field null hash alike.
        int result2 = ((result + (str != null ? str.hashCode() : 0)) * 31) + (recordIdValue != null ? recordIdValue.hashCode() : 0);
        Double d = this.avgAttention;
        int result3 = (result2 * 31) + (d != null ? d.hashCode() : 0);
        Double d2 = this.bestValue;
        Integer ratio = this.relaxSelflessRatio;
        int result4 = (((result3 * 31) + (d2 != null ? d2.hashCode() : 0)) * 31) + (ratio != null ? ratio.hashCode() : 0);
        Integer num = this.reward;
        int i = 0;
        if (num != null) {
            i = num.hashCode();
        }
        return result4 * 31 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StudentModel(studentId=");
        builder.append(this.studentId);
        builder.append(", studentName=");
        builder.append(this.studentName);
        builder.append(", recordId=");
        builder.append(this.recordId);
        builder.append(", avgAttention=");
        builder.append(this.avgAttention);
        builder.append(", bestValue=");
        builder.append(this.bestValue);
        builder.append(", relaxSelflessRatio=");
        builder.append(this.relaxSelflessRatio);
        builder.append(", reward=");
        builder.append(this.reward);
        builder.append(")");
        return builder.toString();
    }
}
