/*
 * Reads a single integer argument, extras_course_index, from a Bundle into a map keyed by the
 * bundle name. fromBundle always stores the key, using 0 when the bundle lacks it. equals,
 * hashCode and toString all derive from that one index.
 */
package app.promote.coursegrid;

import android.os.Bundle;

import java.util.HashMap;

public class CourseNestedFragmentArgs implements x0.s.e_2 {
    public final HashMap arguments = new HashMap();

    public static CourseNestedFragmentArgs fromBundle(Bundle bundle) {
        CourseNestedFragmentArgs courseNestedFragmentArgs = new CourseNestedFragmentArgs();
        // Sets the class loader before any read so the bundle unparcels with this app's classes.
        bundle.setClassLoader(CourseNestedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extras_course_index")) {
            int courseIndex = bundle.getInt("extras_course_index");
            courseNestedFragmentArgs.arguments.put("extras_course_index", courseIndex);
        } else {
            courseNestedFragmentArgs.arguments.put("extras_course_index", 0);
        }
        return courseNestedFragmentArgs;
    }

    public int getExtrasCourseIndex() {
        // Throws on an instance not built by fromBundle, because the key is then missing and the
        // null cannot be unboxed.
        return ((Integer) this.arguments.get("extras_course_index")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CourseNestedFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CourseNestedFragmentArgs courseNestedFragmentArgs = (CourseNestedFragmentArgs) obj;
        if (!this.arguments.containsKey("extras_course_index") != !courseNestedFragmentArgs.arguments.containsKey("extras_course_index") || getExtrasCourseIndex() != courseNestedFragmentArgs.getExtrasCourseIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An index of 4 hashes to 35.
        return getExtrasCourseIndex() + 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = y0.c.a.a.a.A("CourseNestedFragmentArgs{extrasCourseIndex=");
        sb.append(getExtrasCourseIndex());
        sb.append("}");
        return sb.toString();
    }
}
