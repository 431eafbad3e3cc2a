/*
 * Holds four navigation arguments for the report main screen in a map keyed by bundle key, filled
 * by fromBundle and read back by the typed getters. fromBundle copies each key that is present and
 * otherwise stores a default: -1 for the student id, 0 for the focus coin and a single space for
 * the name and avatar. The getters unbox those entries, so they depend on fromBundle having put
 * every key; an instance made with the implicit constructor has an empty map, and its numeric
 * getters throw. equals, hashCode and toString are all built from the same four getters.
 */
package app.report.fragment;

import android.os.Bundle;

import java.util.HashMap;

public class ReportMainFragmentArgs implements x0.s.e_2 {
    /**
     * Keys are the bundle keys, and values are the Long, Integer and String objects that
     * fromBundle stores, which are the types the getters cast to.
     */
    public final HashMap arguments = new HashMap();

    public static ReportMainFragmentArgs fromBundle(Bundle bundle) {
        ReportMainFragmentArgs reportMainFragmentArgs = new ReportMainFragmentArgs();
        bundle.setClassLoader(ReportMainFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_student_id")) {
            reportMainFragmentArgs.arguments.put("extra_student_id", Long.valueOf(bundle.getLong("extra_student_id")));
        } else {
            // A missing id becomes -1, so an empty bundle gives getExtraStudentId() == -1.
            reportMainFragmentArgs.arguments.put("extra_student_id", -1L);
        }
        if (bundle.containsKey("extra_focus_coin")) {
            reportMainFragmentArgs.arguments.put("extra_focus_coin", Integer.valueOf(bundle.getInt("extra_focus_coin")));
        } else {
            reportMainFragmentArgs.arguments.put("extra_focus_coin", 0);
        }
        if (bundle.containsKey("extra_student_name")) {
            String string = bundle.getString("extra_student_name");
            // A key that is present but mapped to null is rejected, unlike a missing key, which
            // falls back to a single space below.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"extra_student_name\" is marked as non-null but was passed a null value.");
            }
            reportMainFragmentArgs.arguments.put("extra_student_name", string);
        } else {
            reportMainFragmentArgs.arguments.put("extra_student_name", " ");
        }
        if (bundle.containsKey("extra_student_avatar")) {
            String string2 = bundle.getString("extra_student_avatar");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"extra_student_avatar\" is marked as non-null but was passed a null value.");
            }
            reportMainFragmentArgs.arguments.put("extra_student_avatar", string2);
        } else {
            reportMainFragmentArgs.arguments.put("extra_student_avatar", " ");
        }
        return reportMainFragmentArgs;
    }

    public int getExtraFocusCoin() {
        return ((Integer) this.arguments.get("extra_focus_coin")).intValue();
    }

    public String getExtraStudentAvatar() {
        return (String) this.arguments.get("extra_student_avatar");
    }

    public long getExtraStudentId() {
        return ((Long) this.arguments.get("extra_student_id")).longValue();
    }

    public String getExtraStudentName() {
        return (String) this.arguments.get("extra_student_name");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ReportMainFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ReportMainFragmentArgs reportMainFragmentArgs = (ReportMainFragmentArgs) obj;
        // This compares both presence and value of the id and the coin, but only presence of the
        // name; the name's value is compared next. Because fromBundle fills all four keys, the
        // presence checks agree for any two instances it built.
        if (this.arguments.containsKey("extra_student_id") != reportMainFragmentArgs.arguments.containsKey("extra_student_id") || getExtraStudentId() != reportMainFragmentArgs.getExtraStudentId() || this.arguments.containsKey("extra_focus_coin") != reportMainFragmentArgs.arguments.containsKey("extra_focus_coin") || getExtraFocusCoin() != reportMainFragmentArgs.getExtraFocusCoin() || this.arguments.containsKey("extra_student_name") != reportMainFragmentArgs.arguments.containsKey("extra_student_name")) {
            return false;
        }
        if (getExtraStudentName() == null ? reportMainFragmentArgs.getExtraStudentName() != null : !getExtraStudentName().equals(reportMainFragmentArgs.getExtraStudentName())) {
            return false;
        }
        if (this.arguments.containsKey("extra_student_avatar") != reportMainFragmentArgs.arguments.containsKey("extra_student_avatar")) {
            return false;
        }
        return getExtraStudentAvatar() == null ? reportMainFragmentArgs.getExtraStudentAvatar() == null : getExtraStudentAvatar().equals(reportMainFragmentArgs.getExtraStudentAvatar());
    }

    @Override
    public int hashCode() {
        // The long id is folded into an int by XORing its high and low halves, then the values are
        // combined with 31 as ((idHash + 31) * 31 + coin) * 31 + nameHash, then * 31 + avatarHash.
        // For example, id 5 and coin 2 with name and avatar both defaulting to " " (hash 32): (5 +
        // 31) * 31 = 1116, + 2 = 1118, * 31 = 34658, + 32 = 34690, * 31 = 1075390, + 32 = 1075422.
        return (((((((int) (getExtraStudentId() ^ (getExtraStudentId() >>> 32))) + 31) * 31) + getExtraFocusCoin()) * 31) + (getExtraStudentName() != null ? getExtraStudentName().hashCode() : 0)) * 31 + (getExtraStudentAvatar() != null ? getExtraStudentAvatar().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder A = y0.c.a.a.a.A("ReportMainFragmentArgs{extraStudentId=");
        A.append(getExtraStudentId());
        A.append(", extraFocusCoin=");
        A.append(getExtraFocusCoin());
        A.append(", extraStudentName=");
        A.append(getExtraStudentName());
        A.append(", extraStudentAvatar=");
        A.append(getExtraStudentAvatar());
        A.append("}");
        return A.toString();
    }
}
