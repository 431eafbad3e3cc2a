/*
 * Reads two arguments from a Bundle into a map keyed by their bundle names: an integer group
 * category and a nullable group label. The keys match the ones CoursePagerAdapter puts in the
 * pairs it builds for promote pages. fromBundle always stores both keys, so the map holds both
 * entries even when the bundle has neither. Equality and hashing combine both values, treating the
 * label as possibly null.
 */
package app.promote.coursegrid;

import android.os.Bundle;

import java.util.HashMap;

public class PromoteCourseFragmentArgs implements x0.s.e_2 {
    public final HashMap arguments = new HashMap();

    public static PromoteCourseFragmentArgs fromBundle(Bundle bundle) {
        PromoteCourseFragmentArgs promoteCourseFragmentArgs = new PromoteCourseFragmentArgs();
        bundle.setClassLoader(PromoteCourseFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extras_group_category")) {
            int category = bundle.getInt("extras_group_category");
            promoteCourseFragmentArgs.arguments.put("extras_group_category", category);
        } else {
            // A missing category defaults to 0, so getExtrasGroupCategory can unbox safely after
            // fromBundle.
            promoteCourseFragmentArgs.arguments.put("extras_group_category", 0);
        }
        if (bundle.containsKey("extras_group_label")) {
            // getString can return null even when the key exists, so the label may be null on
            // either branch.
            String string = bundle.getString("extras_group_label");
            promoteCourseFragmentArgs.arguments.put("extras_group_label", string);
        } else {
            promoteCourseFragmentArgs.arguments.put("extras_group_label", null);
        }
        return promoteCourseFragmentArgs;
    }

    public int getExtrasGroupCategory() {
        return ((Integer) this.arguments.get("extras_group_category")).intValue();
    }

    public String getExtrasGroupLabel() {
        // May return null; callers must handle a missing label.
        return (String) this.arguments.get("extras_group_label");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PromoteCourseFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PromoteCourseFragmentArgs promoteCourseFragmentArgs = (PromoteCourseFragmentArgs) obj;
        if (!this.arguments.containsKey("extras_group_category") != !promoteCourseFragmentArgs.arguments.containsKey("extras_group_category") || getExtrasGroupCategory() != promoteCourseFragmentArgs.getExtrasGroupCategory() || !this.arguments.containsKey("extras_group_label") != !promoteCourseFragmentArgs.arguments.containsKey("extras_group_label")) {
            return false;
        }
        // Two null labels count as equal, and a null label never equals a non-null one.
        return getExtrasGroupLabel() != null ? getExtrasGroupLabel().equals(promoteCourseFragmentArgs.getExtrasGroupLabel()) : promoteCourseFragmentArgs.getExtrasGroupLabel() == null;
    }

    @Override
    public int hashCode() {
        // For example, category 2 with a null label gives (2 + 31) * 31 + 0 = 1023.
        return ((getExtrasGroupCategory() + 31) * 31) + (getExtrasGroupLabel() != null ? getExtrasGroupLabel().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = y0.c.a.a.a.A("PromoteCourseFragmentArgs{extrasGroupCategory=");
        sb.append(getExtrasGroupCategory());
        sb.append(", extrasGroupLabel=");
        sb.append(getExtrasGroupLabel());
        sb.append("}");
        return sb.toString();
    }
}
