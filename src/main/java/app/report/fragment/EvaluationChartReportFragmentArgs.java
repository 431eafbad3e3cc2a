/*
 * Holds the single optional chart record argument of the evaluation chart report screen.
 * fromBundle reads it from a Bundle, and getExtraChartRecord exposes it. equals, hashCode and
 * toString all work on that one value, so two instances match when both records are null or the
 * records are equal.
 */
package app.report.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class EvaluationChartReportFragmentArgs implements x0.s.e_2 {
    public final HashMap arguments = new HashMap();

    /**
     * Copies the chart record when its key is present, including a present null, and stores null
     * otherwise, so the key is always in the map after this call.
     */
    public static EvaluationChartReportFragmentArgs fromBundle(Bundle bundle) {
        EvaluationChartReportFragmentArgs evaluationChartReportFragmentArgs = new EvaluationChartReportFragmentArgs();
        // The class loader must be set before reading so the Bundle can rebuild the app's own
        // Parcelable record class.
        bundle.setClassLoader(EvaluationChartReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_chart_record")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // The value is cast to Parcelable, so any other type under this key throws
                // ClassCastException.
                evaluationChartReportFragmentArgs.arguments.put("extra_chart_record", (Parcelable) bundle.get("extra_chart_record"));
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            evaluationChartReportFragmentArgs.arguments.put("extra_chart_record", null);
        }
        return evaluationChartReportFragmentArgs;
    }

    public Parcelable getExtraChartRecord() {
        return (Parcelable) this.arguments.get("extra_chart_record");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EvaluationChartReportFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EvaluationChartReportFragmentArgs evaluationChartReportFragmentArgs = (EvaluationChartReportFragmentArgs) obj;
        if (this.arguments.containsKey("extra_chart_record") != evaluationChartReportFragmentArgs.arguments.containsKey("extra_chart_record")) {
            return false;
        }
        if (getExtraChartRecord() == null ? evaluationChartReportFragmentArgs.getExtraChartRecord() != null : !getExtraChartRecord().equals(evaluationChartReportFragmentArgs.getExtraChartRecord())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with 31, as the multiply-by-31 scheme does for one field. A null record hashes to
        // 31; otherwise the result is 31 plus the record's own hash.
        return 31 + (getExtraChartRecord() != null ? getExtraChartRecord().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EvaluationChartReportFragmentArgs{extraChartRecord=" + getExtraChartRecord() + "}";
    }
}
