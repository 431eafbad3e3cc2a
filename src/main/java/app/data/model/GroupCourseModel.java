/*
 * Value object for a course entry made of a category number, a label and two flags, self and
 * homework. equals, hashCode and toString all cover the same four fields, so equal instances hash
 * alike and can serve as hash keys.
 */
package app.data.model;

import b1.t.c.j;

public final class GroupCourseModel {

    public final int category;

    public final String label;

    public final boolean isSelf;

    public final boolean isHomework;

    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof GroupCourseModel) {
                GroupCourseModel other = (GroupCourseModel)o;
                // All four fields must match, and label is compared through j.a.
                if(this.category == other.category && j.a(this.label, other.label) && this.isSelf == other.isSelf && this.isHomework == other.isHomework) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds fields in declaration order with multiplier 31: for category 1, label hash h,
        // isSelf true and isHomework false the result is ((31 + h) * 31 + 1) * 31.
        int result = this.category * 31;
        String label = this.label;
        result = (result + (label != null?label.hashCode():0)) * 31;
        result = (result + (this.isSelf?1:0)) * 31;
        result += (this.isHomework?1:0);
        return result;
    }

    public String toString() {
        // isSelf is printed under the key me5, so anything reading this text must look for that
        // key.
        return "GroupCourseModel(category=" + this.category + ", label=" + this.label + ", me5=" + this.isSelf + ", isHomework=" + this.isHomework + ")";
    }

    public GroupCourseModel(int category, String label, boolean isSelf, boolean isHomework) {
        super();
        j.e(label, "label");
        this.category = category;
        this.label = label;
        this.isSelf = isSelf;
        this.isHomework = isHomework;
    }
}
