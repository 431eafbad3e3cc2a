/*
 * Models one entry in a course's lesson list: either a NestedCourse built from a course item or a
 * NestedReport that closes the list. Both share the mutable highlighted flag and expose completion
 * and a title through the abstract methods, so list code can treat them alike. A course's title is
 * its name, and a report's title is its tab name. Each subclass defines value equality over its
 * own fields; highlighted is not part of it, while the mutable completion flag is.
 */
package app.course.model;

import b1.t.c.DefaultConstructorMarker;
import b1.t.c.Intrinsics;

import java.util.List;

import tech.velvivan.jalrivia.promote.data.model.Resource;

public abstract class NestedInfo {
    /**
     * The mappers set this on the first entry that is not completed, and InnerCourseModel reads it
     * to pick the starting index. It starts false.
     */
    public boolean highlighted;

    /**
     * Both subclasses call this constructor with null; the marker argument is not read.
     */
    public NestedInfo(DefaultConstructorMarker marker) {}

    public NestedInfo() {}

    public abstract boolean isCompleted();

    public abstract String getTitle();

    public abstract void setCompleted(boolean completed);

    /**
     * One course in the list. Its completion lives in courseStatus, which equals and hashCode
     * include, so marking a course completed changes its hash and makes it unequal to its earlier
     * copy.
     */
    public static final class NestedCourse extends NestedInfo {
        public final long id;
        public final int level;
        public final long courseId;
        public final String courseName;
        public final String courseBanner;
        public final String courseBrief;
        public final String courseIntroduction;
        public final int totalDuration;
        public final List<Resource> courseResources;
        public String localIndex;
        public final boolean favourite;
        public boolean courseStatus;
        /**
         * May differ from the source item's type, because toCourseModels rewrites some type 12
         * courses to 5.
         */
        public int courseType;
        public String webUrl;

        public final void setLocalIndex(String localIndex) {
            this.localIndex = localIndex;
        }

        @Override
        public boolean isCompleted() {
            return this.courseStatus;
        }

        @Override
        public String getTitle() {
            return this.courseName;
        }

        @Override
        public void setCompleted(boolean completed) {
            this.courseStatus = completed;
        }

        // Url of the first resource of type 2, or null
        public final String findResourceUrl() {
            Resource resource = null;
            // Scans resources in order and stops at the first type 2 match. For example, resources
            // of types 3, 2, 2 give the url of the second resource, and a list with no type 2
            // gives null.
            for (Resource item : this.courseResources) {
                if (item.getType() == 2) {
                    resource = item;
                    break;
                }
            }
            String url;
            if (resource != null) {
                url = resource.getUrl();
            } else {
                url = null;
            }

            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof NestedInfo.NestedCourse) {
                    NestedInfo.NestedCourse other = (NestedInfo.NestedCourse)o;
                    if (this.id == other.id && this.level == other.level && this.courseId == other.courseId && Intrinsics.a(this.courseName, other.courseName) && Intrinsics.a(this.courseBanner, other.courseBanner) && Intrinsics.a(this.courseBrief, other.courseBrief) && Intrinsics.a(this.courseIntroduction, other.courseIntroduction) && this.totalDuration == other.totalDuration && Intrinsics.a(this.courseResources, other.courseResources) && Intrinsics.a(this.localIndex, other.localIndex) && this.favourite == other.favourite && this.courseStatus == other.courseStatus && this.courseType == other.courseType && Intrinsics.a(this.webUrl, other.webUrl)) {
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
            // Folds all fourteen fields in declaration order with the 31-multiplier pattern. Null
            // objects count as 0, and booleans count as 1 or 0.
            int hash = (Long.valueOf(this.id).hashCode() * 31 + this.level) * 31 + Long.valueOf(this.courseId).hashCode();
            Object field = this.courseName;
            hash = (hash * 31 + (field != null ? field.hashCode() : zero)) * 31;
            field = this.courseBanner;
            hash = (hash + (field != null ? field.hashCode() : zero)) * 31;
            field = this.courseBrief;
            hash = (hash + (field != null ? field.hashCode() : zero)) * 31;
            field = this.courseIntroduction;
            int result = ((hash + (field != null ? field.hashCode() : zero)) * 31 + this.totalDuration) * 31;
            field = this.courseResources;
            result += field != null ? field.hashCode() : zero;
            result = result * 31;
            field = this.localIndex;
            result += field != null ? field.hashCode() : zero;
            result = result * 31 + (this.favourite ? 1 : 0);
            result = (result * 31 + (this.courseStatus ? 1 : 0)) * 31 + this.courseType;
            field = this.webUrl;
            result = result * 31 + (field != null ? field.hashCode() : zero);
            return result;
        }


        @Override
        public String toString() {
            return "Course(id=" + this.id + ", level=" + this.level + ", courseId=" + this.courseId + ", courseName=" + this.courseName + ", courseBanner=" + this.courseBanner +
                    ", courseBrief=" + this.courseBrief + ", courseIntroduction=" + this.courseIntroduction + ", " +
                    "totalDuration=" + this.totalDuration + ", courseResources=" + this.courseResources + ", localIndex=" + this.localIndex + ", favourite=" + this.favourite +
                    ", " + "courseStatus=" + this.courseStatus + ", courseType=" + this.courseType + ", webUrl=" + this.webUrl + ")";
        }

        public NestedCourse(long id, int level, long courseId, String courseName, String courseBanner, String courseBrief,
                String courseIntroduction, int totalDuration, List<Resource> courseResources, String localIndex, boolean favourite, boolean courseStatus, int courseType,
                String webUrl) {
            // The null marker selects the base constructor that does nothing, so highlighted stays
            // false until the mapper sets it.
            super(null);
            this.id = id;
            this.level = level;
            this.courseId = courseId;
            this.courseName = courseName;
            this.courseBanner = courseBanner;
            this.courseBrief = courseBrief;
            this.courseIntroduction = courseIntroduction;
            this.totalDuration = totalDuration;
            this.courseResources = courseResources;
            this.localIndex = localIndex;
            this.favourite = favourite;
            this.courseStatus = courseStatus;
            this.courseType = courseType;
            this.webUrl = webUrl;
        }
    }

    /**
     * Trailing report entry. Its completion is a flag copied from the last course when the list is
     * built; it is not recomputed when courses change later.
     */
    public static final class NestedReport extends NestedInfo {
        public final String tabName;
        public final String reportTitle;
        public boolean completed;
        @Override
        public boolean isCompleted() {
            return this.completed;
        }

        @Override
        public String getTitle() {
            // Returns the tab name, not reportTitle, which holds the course name or the homework
            // day.
            return this.tabName;
        }

        @Override
        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof NestedInfo.NestedReport) {
                    NestedInfo.NestedReport other = (NestedInfo.NestedReport)o;
                    if (Intrinsics.a(this.tabName, other.tabName) && Intrinsics.a(this.reportTitle, other.reportTitle) && this.completed == other.completed) {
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
            Object field = this.tabName;
            int hash = field != null ? field.hashCode() : zero;
            field = this.reportTitle;
            hash = (hash * 31 + (field != null ? field.hashCode() : zero)) * 31;
            // completed adds 1 or 0 as the last term, after the two string hashes are combined.
            hash += this.completed ? 1 : 0;
            return hash;
        }


        @Override
        public String toString() {
            // Labels the completed flag as courseStatus, matching the name the course entries use.
            return "Report(tabName=" + this.tabName + ", reportTitle=" + this.reportTitle + ", courseStatus=" + this.completed + ")";
        }

        public NestedReport(String tabName, String reportTitle, boolean completed) {
            super(null);
            this.tabName = tabName;
            this.reportTitle = reportTitle;
            this.completed = completed;
        }

    }
}
