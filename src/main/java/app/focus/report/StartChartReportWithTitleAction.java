/*
 * Keeps the same eight argument keys, Bundle defaults, getters and equality rules as
 * StartChartReportAction. Here b() returns R.id.startChartReportFragmentWithTitle instead,
 * hashCode adds its own constant, and toString uses the WithTitle label. Because equals demands
 * the exact class, an instance never equals a StartChartReportAction, even when every argument
 * matches.
 */
package app.focus.report;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class StartChartReportWithTitleAction implements x0.s.n {
    /**
     * Public and mutable. Only the constructor fills it here, so extra_chart_record,
     * extra_class_data_only, extra_homework_day and extra_continue_button_enable appear only when
     * outside code puts them.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker argument is ignored. All four parameters go into the map as boxed values, and a
     * null record id is kept as a null entry.
     */
    public StartChartReportWithTitleAction(String extraChartRecordId, long extraStudentId, int extraTrainingType, boolean extraTitleEnable, DefaultArgsMarker marker) {
        this.arguments.put("extra_chart_record_id", extraChartRecordId);
        this.arguments.put("extra_student_id", Long.valueOf(extraStudentId));
        this.arguments.put("extra_training_type", Integer.valueOf(extraTrainingType));
        this.arguments.put("extra_title_enable", Boolean.valueOf(extraTitleEnable));
    }

    /**
     * Creates a new Bundle on each call. Keys from the constructor are copied only if present,
     * while each optional key is written whether or not it is stored, with null or false standing
     * in for a missing one.
     */
    @Override // x0.s.n
    public Bundle a() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("extra_chart_record_id")) {
            __outBundle.putString("extra_chart_record_id", (String) this.arguments.get("extra_chart_record_id"));
        }
        if (this.arguments.containsKey("extra_student_id")) {
            __outBundle.putLong("extra_student_id", ((Long) this.arguments.get("extra_student_id")).longValue());
        }
        if (this.arguments.containsKey("extra_training_type")) {
            __outBundle.putInt("extra_training_type", ((Integer) this.arguments.get("extra_training_type")).intValue());
        }
        if (this.arguments.containsKey("extra_title_enable")) {
            __outBundle.putBoolean("extra_title_enable", ((Boolean) this.arguments.get("extra_title_enable")).booleanValue());
        }
        if (this.arguments.containsKey("extra_chart_record")) {
            Parcelable parcelable = (Parcelable) this.arguments.get("extra_chart_record");
            // The left test checks Parcelable.class against itself and is always true, so any
            // stored record, null included, goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                __outBundle.putParcelable("extra_chart_record", (Parcelable) Parcelable.class.cast(parcelable));
            } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                __outBundle.putSerializable("extra_chart_record", (Serializable) Serializable.class.cast(parcelable));
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing record is still written as the key with a null value, so readers see it
            // present but empty.
            __outBundle.putSerializable("extra_chart_record", null);
        }
        if (this.arguments.containsKey("extra_class_data_only")) {
            __outBundle.putBoolean("extra_class_data_only", ((Boolean) this.arguments.get("extra_class_data_only")).booleanValue());
        } else {
            __outBundle.putBoolean("extra_class_data_only", false);
        }
        if (this.arguments.containsKey("extra_homework_day")) {
            __outBundle.putString("extra_homework_day", (String) this.arguments.get("extra_homework_day"));
        } else {
            __outBundle.putString("extra_homework_day", null);
        }
        if (this.arguments.containsKey("extra_continue_button_enable")) {
            __outBundle.putBoolean("extra_continue_button_enable", ((Boolean) this.arguments.get("extra_continue_button_enable")).booleanValue());
        } else {
            __outBundle.putBoolean("extra_continue_button_enable", false);
        }
        return __outBundle;
    }

    @Override // x0.s.n
    public int b() {
        return R.id.startChartReportFragmentWithTitle;
    }

    public Parcelable getExtraChartRecord() {
        return (Parcelable) this.arguments.get("extra_chart_record");
    }

    public String getExtraChartRecordId() {
        return (String) this.arguments.get("extra_chart_record_id");
    }

    /**
     * Returns false both for a missing key and for a stored null, matching the false that a()
     * writes when the key is absent.
     */
    public boolean getExtraClassDataOnly() {
        return Boolean.TRUE.equals(this.arguments.get("extra_class_data_only"));
    }

    /**
     * Returns false for any other class, including StartChartReportAction. For each key it
     * compares presence first, so an explicitly stored null differs from an absent key even though
     * the getter returns null for both.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || StartChartReportWithTitleAction.class != object.getClass()) {
            return false;
        }
        StartChartReportWithTitleAction that = (StartChartReportWithTitleAction) object;
        if (this.arguments.containsKey("extra_chart_record_id") != that.arguments.containsKey("extra_chart_record_id")) {
            return false;
        }
        if (getExtraChartRecordId() == null ? that.getExtraChartRecordId() != null : !getExtraChartRecordId().equals(that.getExtraChartRecordId())) {
            return false;
        }
        if (this.arguments.containsKey("extra_student_id") != that.arguments.containsKey("extra_student_id")) {
            return false;
        }
        if (getExtraStudentId() != that.getExtraStudentId()) {
            return false;
        }
        if (this.arguments.containsKey("extra_training_type") != that.arguments.containsKey("extra_training_type")) {
            return false;
        }
        if (getExtraTrainingType() != that.getExtraTrainingType()) {
            return false;
        }
        if (this.arguments.containsKey("extra_title_enable") != that.arguments.containsKey("extra_title_enable")) {
            return false;
        }
        if (getExtraTitleEnable() != that.getExtraTitleEnable()) {
            return false;
        }
        if (this.arguments.containsKey("extra_chart_record") != that.arguments.containsKey("extra_chart_record")) {
            return false;
        }
        if (getExtraChartRecord() == null ? that.getExtraChartRecord() != null : !getExtraChartRecord().equals(that.getExtraChartRecord())) {
            return false;
        }
        if (this.arguments.containsKey("extra_class_data_only") != that.arguments.containsKey("extra_class_data_only")) {
            return false;
        }
        if (getExtraClassDataOnly() != that.getExtraClassDataOnly()) {
            return false;
        }
        if (this.arguments.containsKey("extra_homework_day") != that.arguments.containsKey("extra_homework_day")) {
            return false;
        }
        if (getExtraHomeworkDay() == null ? that.getExtraHomeworkDay() != null : !getExtraHomeworkDay().equals(that.getExtraHomeworkDay())) {
            return false;
        }
        if (this.arguments.containsKey("extra_continue_button_enable") != that.arguments.containsKey("extra_continue_button_enable")) {
            return false;
        }
        if (getExtraContinueButtonEnable() != that.getExtraContinueButtonEnable()) {
            return false;
        }
        return true;
    }

    public boolean getExtraContinueButtonEnable() {
        return Boolean.TRUE.equals(this.arguments.get("extra_continue_button_enable"));
    }

    public String getExtraHomeworkDay() {
        return (String) this.arguments.get("extra_homework_day");
    }

    /**
     * The constructor always puts this Long, so unboxing throws only when outside code removes the
     * key or stores null.
     */
    public long getExtraStudentId() {
        return ((Long) this.arguments.get("extra_student_id")).longValue();
    }

    /**
     * Combines the eight getter values with multiplier 31 in the same order equals uses, then adds
     * a per-class constant, so actions equal under equals give equal hashes. A long id of
     * 4294967296 folds to 1 through the high-bits XOR.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((getExtraChartRecordId() != null ? getExtraChartRecordId().hashCode() : 0) + 31) * 31) + ((int) (getExtraStudentId() ^ (getExtraStudentId() >>> 32)))) * 31) + getExtraTrainingType()) * 31) + (getExtraTitleEnable() ? 1 : 0)) * 31) + (getExtraChartRecord() != null ? getExtraChartRecord().hashCode() : 0)) * 31) + (getExtraClassDataOnly() ? 1 : 0)) * 31) + (getExtraHomeworkDay() != null ? getExtraHomeworkDay().hashCode() : 0)) * 31) + (getExtraContinueButtonEnable() ? 1 : 0)) * 31) + 2131362851;
    }

    /**
     * Direct unboxing, so it throws if the entry the constructor stored has been removed from the
     * map.
     */
    public boolean getExtraTitleEnable() {
        return (Boolean) this.arguments.get("extra_title_enable");
    }

    public int getExtraTrainingType() {
        return (Integer) this.arguments.get("extra_training_type");
    }

    /**
     * Lists every getter value under the StartChartReportFragmentWithTitle label, showing unset
     * optional keys as null or false.
     */
    @Override
    public String toString() {
        return "StartChartReportFragmentWithTitle(actionId=" + R.id.startChartReportFragmentWithTitle + "){extraChartRecordId=" + getExtraChartRecordId() + ", extraStudentId=" + getExtraStudentId() + ", extraTrainingType=" + getExtraTrainingType() + ", extraTitleEnable=" + getExtraTitleEnable() + ", extraChartRecord=" + getExtraChartRecord() + ", extraClassDataOnly=" + getExtraClassDataOnly() + ", extraHomeworkDay=" + getExtraHomeworkDay() + ", extraContinueButtonEnable=" + getExtraContinueButtonEnable() + "}";
    }
}
