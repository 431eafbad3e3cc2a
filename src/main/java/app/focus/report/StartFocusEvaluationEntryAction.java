/*
 * Holds one evaluation serial number in a map. a() copies it into a new Bundle when the key is
 * present, and b() returns R.id.startFocusEvaluationEntryFragment. equals, hashCode and toString
 * all depend on that single value.
 */
package app.focus.report;

import android.os.Bundle;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class StartFocusEvaluationEntryAction implements x0.s.n {
    public final HashMap arguments = new HashMap();

    public StartFocusEvaluationEntryAction(String extraEvaluationSerialNo, DefaultArgsMarker marker) {
        this.arguments.put("extra_evaluation_serial_no", extraEvaluationSerialNo);
    }

    /**
     * Writes only the serial number key, and adds no defaults. A null serial number stored by the
     * constructor is copied as a null string.
     */
    @Override // x0.s.n
    public Bundle a() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("extra_evaluation_serial_no")) {
            __outBundle.putString("extra_evaluation_serial_no", (String) this.arguments.get("extra_evaluation_serial_no"));
        }
        return __outBundle;
    }

    @Override // x0.s.n
    public int b() {
        return R.id.startFocusEvaluationEntryFragment;
    }

    public String getExtraEvaluationSerialNo() {
        return (String) this.arguments.get("extra_evaluation_serial_no");
    }

    /**
     * Needs the exact same class and matching presence of the key. Two instances built with null
     * serial numbers are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || StartFocusEvaluationEntryAction.class != object.getClass()) {
            return false;
        }
        StartFocusEvaluationEntryAction that = (StartFocusEvaluationEntryAction) object;
        if (this.arguments.containsKey("extra_evaluation_serial_no") != that.arguments.containsKey("extra_evaluation_serial_no")) {
            return false;
        }
        if (getExtraEvaluationSerialNo() == null ? that.getExtraEvaluationSerialNo() != null : !getExtraEvaluationSerialNo().equals(that.getExtraEvaluationSerialNo())) {
            return false;
        }
        return true;
    }

    /**
     * Computes (serial hash + 31) * 31 plus a fixed constant. With a null serial this gives 961 +
     * 2131362853 = 2131363814, which stays within int range.
     */
    @Override
    public int hashCode() {
        return (((getExtraEvaluationSerialNo() != null ? getExtraEvaluationSerialNo().hashCode() : 0) + 31) * 31) + 2131362853;
    }

    @Override
    public String toString() {
        return "StartFocusEvaluationEntryFragment(actionId=" + R.id.startFocusEvaluationEntryFragment + "){extraEvaluationSerialNo=" + getExtraEvaluationSerialNo() + "}";
    }
}
