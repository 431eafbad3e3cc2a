/*
 * Holds an evaluation serial number and a student id in a map. a() copies whichever of the two
 * keys are present into a new Bundle, and b() returns R.id.startEvaluationReportFragment. equals,
 * hashCode and toString read both values through the getters.
 */
package app.focus.report;

import android.os.Bundle;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class StartEvaluationReportAction implements x0.s.n {
    /**
     * Public, so outside code can change or remove the two entries the constructor puts.
     * getExtraStudentId then needs a non-null Long to unbox.
     */
    public final HashMap arguments = new HashMap();

    public StartEvaluationReportAction(String extraEvaluationSerialNo, long extraStudentId, DefaultArgsMarker marker) {
        this.arguments.put("extra_evaluation_serial_no", extraEvaluationSerialNo);
        this.arguments.put("extra_student_id", Long.valueOf(extraStudentId));
    }

    /**
     * No defaults are added here. A key missing from the map is simply missing from the Bundle,
     * and a null serial number is copied as a null string.
     */
    @Override // x0.s.n
    public Bundle a() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("extra_evaluation_serial_no")) {
            __outBundle.putString("extra_evaluation_serial_no", (String) this.arguments.get("extra_evaluation_serial_no"));
        }
        if (this.arguments.containsKey("extra_student_id")) {
            __outBundle.putLong("extra_student_id", ((Long) this.arguments.get("extra_student_id")).longValue());
        }
        return __outBundle;
    }

    @Override // x0.s.n
    public int b() {
        return R.id.startEvaluationReportFragment;
    }

    public String getExtraEvaluationSerialNo() {
        return (String) this.arguments.get("extra_evaluation_serial_no");
    }

    public long getExtraStudentId() {
        return ((Long) this.arguments.get("extra_student_id")).longValue();
    }

    /**
     * Exact class match first, then for each of the two keys the presence and then the value must
     * agree. A null serial number equals only another null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || StartEvaluationReportAction.class != object.getClass()) {
            return false;
        }
        StartEvaluationReportAction that = (StartEvaluationReportAction) object;
        if (this.arguments.containsKey("extra_evaluation_serial_no") != that.arguments.containsKey("extra_evaluation_serial_no")) {
            return false;
        }
        if (getExtraEvaluationSerialNo() == null ? that.getExtraEvaluationSerialNo() != null : !getExtraEvaluationSerialNo().equals(that.getExtraEvaluationSerialNo())) {
            return false;
        }
        if (this.arguments.containsKey("extra_student_id") != that.arguments.containsKey("extra_student_id")) {
            return false;
        }
        if (getExtraStudentId() != that.getExtraStudentId()) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((serial hash + 31) * 31 + folded id) * 31 plus a fixed constant. With a null
     * serial and student id 0 this gives 29791 + 2131362852 = 2131392643.
     */
    @Override
    public int hashCode() {
        return (((((getExtraEvaluationSerialNo() != null ? getExtraEvaluationSerialNo().hashCode() : 0) + 31) * 31) + ((int) (getExtraStudentId() ^ (getExtraStudentId() >>> 32)))) * 31) + 2131362852;
    }

    @Override
    public String toString() {
        return "StartEvaluationReportFragment(actionId=" + R.id.startEvaluationReportFragment + "){extraEvaluationSerialNo=" + getExtraEvaluationSerialNo() + ", extraStudentId=" + getExtraStudentId() + "}";
    }
}
