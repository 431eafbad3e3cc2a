/*
 * Summary of one course for the course overview list, filled by toOuterCourseModels from a
 * CourseResponse. All fields are final and set once in the constructor. equals, hashCode and
 * toString all cover the same six fields, so two models built from identical responses compare
 * equal.
 */
package app.course.model;

import b1.t.c.Intrinsics;

import java.util.List;

public final class OuterCourseModel {
    public final long courseId;
    public final String courseName;
    public final String banner;
    public final List<String> tags;
    /**
     * Kept as an int straight from the response, unlike the boolean flags elsewhere; no value
     * range is checked.
     */
    public final int completeStatus;
    public final boolean locked;


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OuterCourseModel) {
                OuterCourseModel other = (OuterCourseModel)o;
                if (this.courseId == other.courseId && Intrinsics.a(this.courseName, other.courseName) && Intrinsics.a(this.banner, other.banner) && Intrinsics.a(this.tags, other.tags) && this.completeStatus == other.completeStatus && this.locked == other.locked) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        byte zero = 0;
        // Starts from the id hash and folds each later field in with a multiply by 31. A null
        // name, banner or tags counts as 0.
        int result = Long.valueOf(this.courseId).hashCode();
        Object field = this.courseName;
        result = (result * 31 + (field != null ? field.hashCode() : zero)) * 31;
        field = this.banner;
        result = (result + (field != null ? field.hashCode() : zero)) * 31;
        Object tagList = this.tags;
        result = (result + (tagList != null ? tagList.hashCode() : zero)) * 31 + this.completeStatus;
        // locked adds 1 or 0 as the final term, after one more multiply by 31.
        int lockedHash = this.locked ? 1 : 0;
        result = result * 31;
        return result + lockedHash;
    }


    @Override
    public String toString() {
        return "OuterCourseModel(courseId=" + this.courseId + ", courseName=" + this.courseName + ", banner=" + this.banner + ", tags=" + this.tags + ", completeStatus=" + this.completeStatus + ", locked=" + this.locked + ")";
    }

    public OuterCourseModel(long courseId, String courseName, String banner, List<String> tags, int completeStatus, boolean locked) {
        super();
        this.courseId = courseId;
        this.courseName = courseName;
        this.banner = banner;
        this.tags = tags;
        this.completeStatus = completeStatus;
        this.locked = locked;
    }

}
