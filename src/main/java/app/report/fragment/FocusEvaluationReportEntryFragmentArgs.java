/*
 * Holds the required evaluation serial number for the focus evaluation report entry screen.
 * fromBundle either returns an instance with that one key set or throws. equals, hashCode and
 * toString all go through getExtraEvaluationSerialNo.
 */
package app.report.fragment;

import android.os.Bundle;

import java.util.HashMap;

public class FocusEvaluationReportEntryFragmentArgs implements x0.s.e_2 {
    public final HashMap arguments = new HashMap();

    /**
     * The key must be present, but a present key with a null value is accepted and stored as null.
     * A Bundle without the key throws IllegalArgumentException and yields no instance.
     */
    public static FocusEvaluationReportEntryFragmentArgs fromBundle(Bundle bundle) {
        FocusEvaluationReportEntryFragmentArgs focusEvaluationReportEntryFragmentArgs = new FocusEvaluationReportEntryFragmentArgs();
        bundle.setClassLoader(FocusEvaluationReportEntryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_evaluation_serial_no")) {
            focusEvaluationReportEntryFragmentArgs.arguments.put("extra_evaluation_serial_no", bundle.getString("extra_evaluation_serial_no"));
            return focusEvaluationReportEntryFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"extra_evaluation_serial_no\" is missing and does not have an android:defaultValue");
    }

    public String getExtraEvaluationSerialNo() {
        return (String) this.arguments.get("extra_evaluation_serial_no");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FocusEvaluationReportEntryFragmentArgs.class != obj.getClass()) {
            return false;
        }
        FocusEvaluationReportEntryFragmentArgs focusEvaluationReportEntryFragmentArgs = (FocusEvaluationReportEntryFragmentArgs) obj;
        if (this.arguments.containsKey("extra_evaluation_serial_no") != focusEvaluationReportEntryFragmentArgs.arguments.containsKey("extra_evaluation_serial_no")) {
            return false;
        }
        // The comparison is null-aware: two null serial numbers count as equal.
        if (getExtraEvaluationSerialNo() == null ? focusEvaluationReportEntryFragmentArgs.getExtraEvaluationSerialNo() != null : !getExtraEvaluationSerialNo().equals(focusEvaluationReportEntryFragmentArgs.getExtraEvaluationSerialNo())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null serial number gives 31. Otherwise the result is 31 plus the string's hash, so
        // equal strings give equal hashes, as equals requires.
        return 31 + (getExtraEvaluationSerialNo() != null ? getExtraEvaluationSerialNo().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FocusEvaluationReportEntryFragmentArgs{extraEvaluationSerialNo=" + getExtraEvaluationSerialNo() + "}";
    }
}
