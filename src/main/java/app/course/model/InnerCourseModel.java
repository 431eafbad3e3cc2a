/*
 * Holds one course's id, menu title and ordered list of lessons ending in a report, plus
 * currentIndex, the position to open first. currentIndex is computed once in the constructor from
 * the highlighted flags that the mapper sets, so changing those flags later does not move it.
 * currentIndex is mutable and is left out of equals, hashCode and toString.
 */
package app.course.model;

import b1.t.c.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class InnerCourseModel {
    public final long courseId;
    public final String courseMenuTitle;
    public final List<NestedInfo> nestedInfoList;
    public int currentIndex;

    // Index of the first highlighted entry, or 0 when none is highlighted
    public final int findCurrentIndex() {
        // Counts entries that are not highlighted until the first highlighted one. For example,
        // flags false, false, true give 2; if every flag is false, the loop reaches the end,
        // yields -1, and that maps to 0.
        Iterator<NestedInfo> iterator = this.nestedInfoList.iterator();
        int index = 0;

        while(true) {
            int found;
            if (iterator.hasNext()) {
                NestedInfo info = iterator.next();
                if (!info.highlighted) {
                    ++index;
                    continue;
                }

                found = index;
            } else {
                found = -1;
            }

            return found != -1 ? found : 0;
        }
    }

    public InnerCourseModel(long courseId, String courseMenuTitle, List<? extends NestedInfo> nestedInfoList) {
        super();
        this.courseId = courseId;
        this.courseMenuTitle = courseMenuTitle;
        // The cast only narrows the element type; the caller's list itself is kept, so changes
        // made through it show here too.
        this.nestedInfoList = (List<NestedInfo>) nestedInfoList;
        // Must run after nestedInfoList is assigned, because findCurrentIndex iterates over it.
        this.currentIndex = this.findCurrentIndex();
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof InnerCourseModel) {
                InnerCourseModel other = (InnerCourseModel)o;
                if (this.courseId == other.courseId && Intrinsics.a(this.courseMenuTitle, other.courseMenuTitle) && Intrinsics.a(this.nestedInfoList, other.nestedInfoList)) {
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
        // Combines the same three fields that equals compares, using the 31-multiplier pattern,
        // with a null field counting as 0.
        byte zero = 0;
        int idHash = Long.valueOf(this.courseId).hashCode();
        int result = (idHash * 31 + (this.courseMenuTitle != null ? this.courseMenuTitle.hashCode() : zero)) * 31;
        Object list = this.nestedInfoList;
        result += list != null ? list.hashCode() : zero;
        return result;
    }

    @Override
    public String toString() {

        return "InnerCourseModel(courseId=" + this.courseId + ", courseMenuTitle=" + this.courseMenuTitle + ", nestedInfoList=" + this.nestedInfoList + ")";
    }
}
