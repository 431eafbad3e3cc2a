/*
 * Holds the class sequence and student id arguments for a normal class student report. fromBundle
 * copies them from a Bundle into a map and fills defaults for absent keys. equals, hashCode and
 * toString compare and show both values.
 */
package app.report.fragment;

import android.os.Bundle;

import java.util.HashMap;

import x0.s.e_2;

public class NormalClassStudentReportFragmentArgs implements e_2 {
    public final HashMap values = new HashMap();

    public NormalClassStudentReportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static NormalClassStudentReportFragmentArgs fromBundle(Bundle bundle) {
        NormalClassStudentReportFragmentArgs res = new NormalClassStudentReportFragmentArgs();
        // Setting the class loader lets the bundle resolve app classes when it unparcels its
        // contents.
        bundle.setClassLoader(NormalClassStudentReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_class_seq")) {
            long classSeq = bundle.getLong("extra_class_seq");
            res.values.put("extra_class_seq", classSeq);
        } else {
            res.values.put("extra_class_seq", 0L);
        }
        if (bundle.containsKey("extra_student_id")) {
            long studentId = bundle.getLong("extra_student_id");
            res.values.put("extra_student_id", studentId);
        } else {
            // A missing extra_student_id becomes -1L and a missing extra_class_seq becomes 0L, so
            // both keys are always present after fromBundle.
            res.values.put("extra_student_id", -1L);
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    public long getExtraClassSeq() {
        return (long) values.get("extra_class_seq");
    }

    @SuppressWarnings("unchecked")
    public long getExtraStudentId() {
        // Like getExtraClassSeq, this unboxes the stored Long and throws NullPointerException if
        // the key was never put.
        return (long) values.get("extra_student_id");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NormalClassStudentReportFragmentArgs.class != object.getClass()) {
            return false;
        }
        NormalClassStudentReportFragmentArgs that = (NormalClassStudentReportFragmentArgs) object;
        // Both fields are compared in order, key presence first and value second; any difference
        // returns false.
        if (values.containsKey("extra_class_seq") != that.values.containsKey("extra_class_seq")) {
            return false;
        }
        if (getExtraClassSeq() != that.getExtraClassSeq()) {
            return false;
        }
        if (values.containsKey("extra_student_id") != that.values.containsKey("extra_student_id")) {
            return false;
        }
        if (getExtraStudentId() != that.getExtraStudentId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (int) (getExtraClassSeq() ^ (getExtraClassSeq() >>> 32));
        // With classSeq 5 and the default studentId -1, the first step gives 36. -1 XOR (-1 >>>
        // 32) keeps only the high 32 bits, which cast to int give 0, so the result is 31 * 36 + 0
        // = 1116.
        result = 31 * result + (int) (getExtraStudentId() ^ (getExtraStudentId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "NormalClassStudentReportFragmentArgs{"
            + "extraClassSeq=" + getExtraClassSeq()
            + ", extraStudentId=" + getExtraStudentId()
            + "}";
    }
}
