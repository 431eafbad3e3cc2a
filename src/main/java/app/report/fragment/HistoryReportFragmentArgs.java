/*
 * Holds the arguments of the history report screen: a student id, three integer type codes, a
 * student name, an avatar and a focus coin count. fromBundle reads each from a Bundle, fills
 * defaults for absent keys and rejects a name or avatar passed as null. Typed getters read the map
 * back. equals, hashCode and toString are built from those getters in the same field order.
 */
package app.report.fragment;

import android.os.Bundle;

import java.util.HashMap;

public class HistoryReportFragmentArgs implements x0.s.e_2 {
    /**
     * Every key is present after fromBundle. The integer and long getters unbox without a null
     * check, so they throw NullPointerException on an instance whose map lacks their key.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Defaults for absent keys are -1 for the student id, 0 for each integer, and a one-space
     * string for the name and the avatar. Unlike the numbers, the name and avatar are checked for
     * null when present, and a null value throws IllegalArgumentException instead of being stored.
     */
    public static HistoryReportFragmentArgs fromBundle(Bundle bundle) {
        HistoryReportFragmentArgs historyReportFragmentArgs = new HistoryReportFragmentArgs();
        bundle.setClassLoader(HistoryReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_student_id")) {
            historyReportFragmentArgs.arguments.put("extra_student_id", Long.valueOf(bundle.getLong("extra_student_id")));
        } else {
            // The literal must be a long. A plain -1 would box to Integer, and the Long cast in
            // getStudentId would then throw ClassCastException.
            historyReportFragmentArgs.arguments.put("extra_student_id", -1L);
        }
        if (bundle.containsKey("extra_training_type_int")) {
            historyReportFragmentArgs.arguments.put("extra_training_type_int", Integer.valueOf(bundle.getInt("extra_training_type_int")));
        } else {
            historyReportFragmentArgs.arguments.put("extra_training_type_int", 0);
        }
        if (bundle.containsKey("extra_promote_type_int")) {
            historyReportFragmentArgs.arguments.put("extra_promote_type_int", Integer.valueOf(bundle.getInt("extra_promote_type_int")));
        } else {
            historyReportFragmentArgs.arguments.put("extra_promote_type_int", 0);
        }
        if (bundle.containsKey("extra_evaluation_type_int")) {
            historyReportFragmentArgs.arguments.put("extra_evaluation_type_int", Integer.valueOf(bundle.getInt("extra_evaluation_type_int")));
        } else {
            historyReportFragmentArgs.arguments.put("extra_evaluation_type_int", 0);
        }
        if (bundle.containsKey("extra_student_name")) {
            // getString also returns null when the key holds a non-String value, so the null check
            // below rejects that case too.
            String string = bundle.getString("extra_student_name");
            if (string != null) {
                historyReportFragmentArgs.arguments.put("extra_student_name", string);
            } else {
                throw new IllegalArgumentException("Argument \"extra_student_name\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A one-space string rather than null keeps getStudentName non-null whether or not the
            // key was passed.
            historyReportFragmentArgs.arguments.put("extra_student_name", " ");
        }
        if (bundle.containsKey("extra_student_avatar")) {
            String string2 = bundle.getString("extra_student_avatar");
            if (string2 != null) {
                historyReportFragmentArgs.arguments.put("extra_student_avatar", string2);
            } else {
                throw new IllegalArgumentException("Argument \"extra_student_avatar\" is marked as non-null but was passed a null value.");
            }
        } else {
            historyReportFragmentArgs.arguments.put("extra_student_avatar", " ");
        }
        if (bundle.containsKey("extra_focus_coin")) {
            historyReportFragmentArgs.arguments.put("extra_focus_coin", Integer.valueOf(bundle.getInt("extra_focus_coin")));
        } else {
            historyReportFragmentArgs.arguments.put("extra_focus_coin", 0);
        }
        return historyReportFragmentArgs;
    }

    public int getEvaluationTypeInt() {
        return ((Integer) this.arguments.get("extra_evaluation_type_int")).intValue();
    }

    public int getFocusCoin() {
        return ((Integer) this.arguments.get("extra_focus_coin")).intValue();
    }

    public int getPromoteTypeInt() {
        return ((Integer) this.arguments.get("extra_promote_type_int")).intValue();
    }

    public String getStudentAvatar() {
        return (String) this.arguments.get("extra_student_avatar");
    }

    public long getStudentId() {
        return ((Long) this.arguments.get("extra_student_id")).longValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HistoryReportFragmentArgs.class != obj.getClass()) {
            return false;
        }
        HistoryReportFragmentArgs historyReportFragmentArgs = (HistoryReportFragmentArgs) obj;
        // Presence and value are checked pairwise in field order for the id and the three type
        // codes, then presence alone for the name; any difference returns false.
        if (this.arguments.containsKey("extra_student_id") != historyReportFragmentArgs.arguments.containsKey("extra_student_id") || getStudentId() != historyReportFragmentArgs.getStudentId() || this.arguments.containsKey("extra_training_type_int") != historyReportFragmentArgs.arguments.containsKey("extra_training_type_int") || getTrainingTypeInt() != historyReportFragmentArgs.getTrainingTypeInt() || this.arguments.containsKey("extra_promote_type_int") != historyReportFragmentArgs.arguments.containsKey("extra_promote_type_int") || getPromoteTypeInt() != historyReportFragmentArgs.getPromoteTypeInt() || this.arguments.containsKey("extra_evaluation_type_int") != historyReportFragmentArgs.arguments.containsKey("extra_evaluation_type_int") || getEvaluationTypeInt() != historyReportFragmentArgs.getEvaluationTypeInt() || this.arguments.containsKey("extra_student_name") != historyReportFragmentArgs.arguments.containsKey("extra_student_name")) {
            return false;
        }
        if (getStudentName() == null ? historyReportFragmentArgs.getStudentName() != null : !getStudentName().equals(historyReportFragmentArgs.getStudentName())) {
            return false;
        }
        if (this.arguments.containsKey("extra_student_avatar") != historyReportFragmentArgs.arguments.containsKey("extra_student_avatar")) {
            return false;
        }
        if (getStudentAvatar() == null ? historyReportFragmentArgs.getStudentAvatar() != null : !getStudentAvatar().equals(historyReportFragmentArgs.getStudentAvatar())) {
            return false;
        }
        // The result is true only if the focus coin also matches, after all earlier fields have
        // matched.
        if (this.arguments.containsKey("extra_focus_coin") == historyReportFragmentArgs.arguments.containsKey("extra_focus_coin") && getFocusCoin() == historyReportFragmentArgs.getFocusCoin()) {
            return true;
        }
        return false;
    }

    public String getStudentName() {
        return (String) this.arguments.get("extra_student_name");
    }

    public int getTrainingTypeInt() {
        return ((Integer) this.arguments.get("extra_training_type_int")).intValue();
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 fold in field order, with the long id reduced to an int by XORing its
        // halves, so the default -1 contributes 0. With an id of -1 and all type codes and the
        // coin at 0, the result is 31^7 + nameHash * 31^2 + avatarHash * 31, wrapped on int
        // overflow.
        return ((((((((((((31 + ((int) (getStudentId() ^ (getStudentId() >>> 32)))) * 31) + getTrainingTypeInt()) * 31) + getPromoteTypeInt()) * 31) + getEvaluationTypeInt()) * 31) + (getStudentName() != null ? getStudentName().hashCode() : 0)) * 31) + (getStudentAvatar() != null ? getStudentAvatar().hashCode() : 0)) * 31) + getFocusCoin();
    }

    @Override
    public String toString() {
        return "HistoryReportFragmentArgs{extraStudentId=" + getStudentId() + ", extraTrainingTypeInt=" + getTrainingTypeInt() + ", extraPromoteTypeInt=" + getPromoteTypeInt() + ", extraEvaluationTypeInt=" + getEvaluationTypeInt() + ", extraStudentName=" + getStudentName() + ", extraStudentAvatar=" + getStudentAvatar() + ", extraFocusCoin=" + getFocusCoin() + "}";
    }
}
