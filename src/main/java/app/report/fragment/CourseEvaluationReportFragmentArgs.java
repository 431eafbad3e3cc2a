/*
 * Holds the arguments of the course evaluation report screen: a required evaluation serial number
 * and an optional student id. fromBundle builds the map from a Bundle and throws when the serial
 * number key is missing. equals, hashCode and toString read both values back through the two
 * getters.
 */
package app.report.fragment;

import android.os.Bundle;

import java.util.HashMap;

public class CourseEvaluationReportFragmentArgs implements x0.s.e_2 {
    public final HashMap arguments = new HashMap();

    /**
     * The serial number key must be present, though its value may be null. The student id falls
     * back to -1 when absent. No instance is returned when the serial number key is missing, so
     * callers must either guarantee the key or handle the IllegalArgumentException.
     */
    public static CourseEvaluationReportFragmentArgs fromBundle(Bundle bundle) {
        CourseEvaluationReportFragmentArgs courseEvaluationReportFragmentArgs = new CourseEvaluationReportFragmentArgs();
        bundle.setClassLoader(CourseEvaluationReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_evaluation_serial_no")) {
            courseEvaluationReportFragmentArgs.arguments.put("extra_evaluation_serial_no", bundle.getString("extra_evaluation_serial_no"));
            courseEvaluationReportFragmentArgs.arguments.put("extra_student_id", bundle.containsKey("extra_student_id") ? bundle.getLong("extra_student_id") : -1L);
            return courseEvaluationReportFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"extra_evaluation_serial_no\" is missing and does not have an android:defaultValue");
    }

    public String getExtraEvaluationSerialNo() {
        return (String) this.arguments.get("extra_evaluation_serial_no");
    }

    /**
     * Unboxes the stored Long. An instance not built by fromBundle has no such key and throws
     * NullPointerException here.
     */
    public long getExtraStudentId() {
        return ((Long) this.arguments.get("extra_student_id")).longValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CourseEvaluationReportFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CourseEvaluationReportFragmentArgs courseEvaluationReportFragmentArgs = (CourseEvaluationReportFragmentArgs) obj;
        if (this.arguments.containsKey("extra_evaluation_serial_no") != courseEvaluationReportFragmentArgs.arguments.containsKey("extra_evaluation_serial_no")) {
            return false;
        }
        if (getExtraEvaluationSerialNo() == null ? courseEvaluationReportFragmentArgs.getExtraEvaluationSerialNo() != null : !getExtraEvaluationSerialNo().equals(courseEvaluationReportFragmentArgs.getExtraEvaluationSerialNo())) {
            return false;
        }
        // The serial number has already matched above, so the result is true only when the student
        // id's presence and value also match.
        if (this.arguments.containsKey("extra_student_id") == courseEvaluationReportFragmentArgs.arguments.containsKey("extra_student_id") && getExtraStudentId() == courseEvaluationReportFragmentArgs.getExtraStudentId()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long extraStudentId = getExtraStudentId();
        // With a null serial number and a student id of -1 this is (0 + 31) * 31 + 0 = 961, since
        // -1 folds to 0 under the high-XOR-low reduction.
        return (((getExtraEvaluationSerialNo() != null ? getExtraEvaluationSerialNo().hashCode() : 0) + 31) * 31) + ((int) (extraStudentId ^ (extraStudentId >>> 32)));
    }

    @Override
    public String toString() {
        return "CourseEvaluationReportFragmentArgs{extraEvaluationSerialNo=" + getExtraEvaluationSerialNo() + ", extraStudentId=" + getExtraStudentId() + "}";
    }
}
