/*
 * Holds the navigation arguments of the chart report screen in a key-to-value map. fromBundle
 * builds the map from a Bundle, and typed getters read it back. fromBundle fills all eight keys
 * and puts a default for each key the Bundle lacks, so the getters that unbox a primitive can rely
 * on the key being present. equals, hashCode and toString all go through those getters, so they
 * agree on each value.
 */
package app.report.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ChartReportFragmentArgs implements x0.s.e_2 {
    /**
     * Keyed by the Bundle key names. Values are a Parcelable, Strings, a Long, an Integer and
     * Booleans. An instance made with the plain constructor starts empty, and calling a primitive
     * getter on it throws NullPointerException when the missing value is unboxed.
     */
    public final HashMap arguments = new HashMap();

    /**
     * For each known key, stores either the Bundle value or a default: null for the record, the
     * record id and the homework day; -1 for the student id; 0 for the training type; false for
     * each flag. Presence is tested with containsKey, so a key whose value is null still counts as
     * present and is copied as null.
     */
    public static ChartReportFragmentArgs fromBundle(Bundle bundle) {
        ChartReportFragmentArgs chartReportFragmentArgs = new ChartReportFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel app-defined
        // Parcelable classes such as the chart record, which the default loader may not find.
        bundle.setClassLoader(ChartReportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("extra_chart_record")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // The value is cast to Parcelable, so a value of any other type under this key
                // throws ClassCastException here.
                chartReportFragmentArgs.arguments.put("extra_chart_record", (Parcelable) bundle.get("extra_chart_record"));
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            chartReportFragmentArgs.arguments.put("extra_chart_record", null);
        }
        if (bundle.containsKey("extra_chart_record_id")) {
            chartReportFragmentArgs.arguments.put("extra_chart_record_id", bundle.getString("extra_chart_record_id"));
        } else {
            chartReportFragmentArgs.arguments.put("extra_chart_record_id", null);
        }
        chartReportFragmentArgs.arguments.put("extra_student_id", bundle.containsKey("extra_student_id") ? bundle.getLong("extra_student_id") : -1L);
        if (bundle.containsKey("extra_training_type")) {
            chartReportFragmentArgs.arguments.put("extra_training_type", Integer.valueOf(bundle.getInt("extra_training_type")));
        } else {
            // The int literal boxes to Integer, which matches the Integer cast in
            // getExtraTrainingType.
            chartReportFragmentArgs.arguments.put("extra_training_type", 0);
        }
        if (bundle.containsKey("extra_title_enable")) {
            chartReportFragmentArgs.arguments.put("extra_title_enable", Boolean.valueOf(bundle.getBoolean("extra_title_enable")));
        } else {
            chartReportFragmentArgs.arguments.put("extra_title_enable", Boolean.valueOf(false));
        }
        if (bundle.containsKey("extra_class_data_only")) {
            chartReportFragmentArgs.arguments.put("extra_class_data_only", Boolean.valueOf(bundle.getBoolean("extra_class_data_only")));
        } else {
            chartReportFragmentArgs.arguments.put("extra_class_data_only", Boolean.valueOf(false));
        }
        if (bundle.containsKey("extra_homework_day")) {
            chartReportFragmentArgs.arguments.put("extra_homework_day", bundle.getString("extra_homework_day"));
        } else {
            chartReportFragmentArgs.arguments.put("extra_homework_day", null);
        }
        if (bundle.containsKey("extra_continue_button_enable")) {
            chartReportFragmentArgs.arguments.put("extra_continue_button_enable", Boolean.valueOf(bundle.getBoolean("extra_continue_button_enable")));
        } else {
            chartReportFragmentArgs.arguments.put("extra_continue_button_enable", Boolean.valueOf(false));
        }
        return chartReportFragmentArgs;
    }

    public Parcelable getExtraChartRecord() {
        return (Parcelable) this.arguments.get("extra_chart_record");
    }

    public String getExtraChartRecordId() {
        return (String) this.arguments.get("extra_chart_record_id");
    }

    /**
     * Throws NullPointerException unless fromBundle or a caller has put this key, because the
     * stored Boolean is unboxed without a check.
     */
    public boolean isExtraClassDataOnly() {
        return ((Boolean) this.arguments.get("extra_class_data_only")).booleanValue();
    }

    public boolean isExtraContinueButtonEnable() {
        return ((Boolean) this.arguments.get("extra_continue_button_enable")).booleanValue();
    }

    public String getExtraHomeworkDay() {
        return (String) this.arguments.get("extra_homework_day");
    }

    /**
     * For each key in turn, both maps must agree on whether the key is present, and the getter
     * values must match. Objects are compared with null-aware equals and primitives with ==. The
     * first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so a subclass instance never equals a
        // ChartReportFragmentArgs.
        if (obj == null || ChartReportFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ChartReportFragmentArgs chartReportFragmentArgs = (ChartReportFragmentArgs) obj;
        if (this.arguments.containsKey("extra_chart_record") != chartReportFragmentArgs.arguments.containsKey("extra_chart_record")) {
            return false;
        }
        if (getExtraChartRecord() == null ? chartReportFragmentArgs.getExtraChartRecord() != null : !getExtraChartRecord().equals(chartReportFragmentArgs.getExtraChartRecord())) {
            return false;
        }
        if (this.arguments.containsKey("extra_chart_record_id") != chartReportFragmentArgs.arguments.containsKey("extra_chart_record_id")) {
            return false;
        }
        if (getExtraChartRecordId() == null ? chartReportFragmentArgs.getExtraChartRecordId() != null : !getExtraChartRecordId().equals(chartReportFragmentArgs.getExtraChartRecordId())) {
            return false;
        }
        // The student id, training type, title flag and class-data flag are primitives compared
        // directly. The chain ends by checking whether the homework-day key is present; its value
        // is compared next.
        if (this.arguments.containsKey("extra_student_id") != chartReportFragmentArgs.arguments.containsKey("extra_student_id") || getExtraStudentId() != chartReportFragmentArgs.getExtraStudentId() || this.arguments.containsKey("extra_training_type") != chartReportFragmentArgs.arguments.containsKey("extra_training_type") || getExtraTrainingType() != chartReportFragmentArgs.getExtraTrainingType() || this.arguments.containsKey("extra_title_enable") != chartReportFragmentArgs.arguments.containsKey("extra_title_enable") || isExtraTitleEnable() != chartReportFragmentArgs.isExtraTitleEnable() || this.arguments.containsKey("extra_class_data_only") != chartReportFragmentArgs.arguments.containsKey("extra_class_data_only") || isExtraClassDataOnly() != chartReportFragmentArgs.isExtraClassDataOnly() || this.arguments.containsKey("extra_homework_day") != chartReportFragmentArgs.arguments.containsKey("extra_homework_day")) {
            return false;
        }
        if (getExtraHomeworkDay() == null ? chartReportFragmentArgs.getExtraHomeworkDay() != null : !getExtraHomeworkDay().equals(chartReportFragmentArgs.getExtraHomeworkDay())) {
            return false;
        }
        if (this.arguments.containsKey("extra_continue_button_enable") != chartReportFragmentArgs.arguments.containsKey("extra_continue_button_enable") || isExtraContinueButtonEnable() != chartReportFragmentArgs.isExtraContinueButtonEnable()) {
            return false;
        }
        return true;
    }

    public long getExtraStudentId() {
        return ((Long) this.arguments.get("extra_student_id")).longValue();
    }

    public boolean isExtraTitleEnable() {
        return ((Boolean) this.arguments.get("extra_title_enable")).booleanValue();
    }

    public int getExtraTrainingType() {
        return ((Integer) this.arguments.get("extra_training_type")).intValue();
    }

    /**
     * Folds the eight values with the multiply-by-31 scheme in the same order as equals, so equal
     * instances hash alike. The long student id is reduced to an int by XORing its high and low
     * halves. For the default -1, -1 ^ (-1 >>> 32) is 0xFFFFFFFF00000000, whose low 32 bits, and
     * so the int, are 0.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int hashCode;
        if (getExtraChartRecord() != null) {
            hashCode = getExtraChartRecord().hashCode();
        } else {
            hashCode = 0;
        }
        if (getExtraChartRecordId() != null) {
            i = getExtraChartRecordId().hashCode();
        }
        long extraStudentId = getExtraStudentId();
        // Starting from (hashCode + 31) is the same as seeding with 1 and multiplying by 31 before
        // adding the first field. Booleans add 1 or 0. With every value at its default, each step
        // adds 0, so the result is 31 to the eighth power, wrapped on int overflow.
        return ((((((((((((((hashCode + 31) * 31) + i) * 31) + ((int) (extraStudentId ^ (extraStudentId >>> 32)))) * 31) + getExtraTrainingType()) * 31) + (isExtraTitleEnable() ? 1 : 0)) * 31) + (isExtraClassDataOnly() ? 1 : 0)) * 31) + (getExtraHomeworkDay() != null ? getExtraHomeworkDay().hashCode() : 0)) * 31) + (isExtraContinueButtonEnable() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Built from the getters, so a null record, record id or homework day prints as null.
        return "ChartReportFragmentArgs{extraChartRecord=" + getExtraChartRecord() + ", extraChartRecordId=" + getExtraChartRecordId() + ", extraStudentId=" + getExtraStudentId() + ", extraTrainingType=" + getExtraTrainingType() + ", extraTitleEnable=" + isExtraTitleEnable() + ", extraClassDataOnly=" + isExtraClassDataOnly() + ", extraHomeworkDay=" + getExtraHomeworkDay() + ", extraContinueButtonEnable=" + isExtraContinueButtonEnable() + "}";
    }
}
