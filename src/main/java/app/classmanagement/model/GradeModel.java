/*
 * Pairs a grade's display name with its id as a value object whose equality and hash use both
 * fields.
 */
package app.classmanagement.model;

import kotlin.jvm.internal.Intrinsics;

public final class GradeModel {
    public final String displayName;
    public final long gradeId;

    public GradeModel(String displayName, long gradeId) {
        this.displayName = displayName;
        this.gradeId = gradeId;
    }

    public boolean equals(Object any) {
        if (this != any) {
            if (any instanceof GradeModel) {
                GradeModel other = (GradeModel) any;
                // Names compare null-safely; equal ids with different names are not equal.
                if (!(Intrinsics.areEqual(this.displayName, other.displayName) && this.gradeId == other.gradeId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: displayName null and gradeId 5 give 0 * 31 + Long.hashCode(5) = 5.
        int result = (this.displayName != null ? this.displayName.hashCode() : 0) * 31;
        return result + Long.hashCode(this.gradeId);
    }

    public String toString() {
        return "GradeModel(displayName=" + this.displayName + ", gradeId=" + this.gradeId + ")";
    }
}
