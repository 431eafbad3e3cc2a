/*
 * Holds one student's row within a teaching record: id, name, an attention value and ratio for the
 * relax fields and for the focus fields, and a reward. All fields are final. The figures are boxed
 * and may be null, and equals, hashCode and toString cover all seven.
 */
package app.teaching.model;

import b1.t.c.j;

public final class StudentRecordModel {
    public final Double focusAttention;
    public final Integer focusRatio;
    public final Double relaxAttention;
    public final Integer relaxRatio;
    public final Integer reward;
    public final long studentId;
    public final String studentName;

    /**
     * Arguments alternate Double and Integer in the order relaxAttention, relaxRatio,
     * focusAttention, focusRatio, so passing the focus pair in the relax slots still compiles.
     * None of the arguments is checked, so the name and any boxed value may be null.
     */
    public StudentRecordModel(long studentId, String studentName, Double relaxAttention, Integer relaxRatio, Double focusAttention, Integer focusRatio, Integer reward) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.relaxAttention = relaxAttention;
        this.relaxRatio = relaxRatio;
        this.focusAttention = focusAttention;
        this.focusRatio = focusRatio;
        this.reward = reward;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StudentRecordModel) {
                StudentRecordModel other2 = (StudentRecordModel) other;
                if (this.studentId != other2.studentId || !j.a(this.studentName, other2.studentName) || !j.a(this.relaxAttention, other2.relaxAttention) || !j.a(this.relaxRatio, other2.relaxRatio) || !j.a(this.focusAttention, other2.focusAttention) || !j.a(this.focusRatio, other2.focusRatio) || !j.a(this.reward, other2.reward)) {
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
        Double relax = this.relaxAttention;
        // Each nullable field adds its hash, or 0 when null, after the running total is multiplied
        // by 31. The order is studentId, studentName, relaxAttention, relaxRatio, focusAttention,
        // focusRatio, reward.
        int result2 = ((result + (str != null ? str.hashCode() : 0)) * 31) + (relax != null ? relax.hashCode() : 0);
        Integer num = this.relaxRatio;
        int result3 = (result2 * 31) + (num != null ? num.hashCode() : 0);
        Double d = this.focusAttention;
        int result4 = (result3 * 31) + (d != null ? d.hashCode() : 0);
        Integer num2 = this.focusRatio;
        int result5 = (result4 * 31) + (num2 != null ? num2.hashCode() : 0);
        Integer num3 = this.reward;
        int i = 0;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return result5 * 31 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StudentRecordModel(studentId=");
        builder.append(this.studentId);
        builder.append(", studentName=");
        builder.append(this.studentName);
        builder.append(", relaxAttention=");
        builder.append(this.relaxAttention);
        builder.append(", relaxRatio=");
        builder.append(this.relaxRatio);
        builder.append(", focusAttention=");
        builder.append(this.focusAttention);
        builder.append(", focusRatio=");
        builder.append(this.focusRatio);
        builder.append(", reward=");
        builder.append(this.reward);
        builder.append(")");
        return builder.toString();
    }
}
