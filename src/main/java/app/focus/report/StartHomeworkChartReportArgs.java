/*
 * Packages the arguments for opening the homework chart report. The constructor sets four of them:
 * a homework day, a student id, a training type and a title flag. Four optional keys (chart
 * record, record id, class-data-only flag and continue-button flag) enter the map only if other
 * code puts them into the public map. a() turns the map into a Bundle and writes defaults for the
 * optional keys. b() returns the destination id, and equals, hashCode and toString read the same
 * map through the getters.
 */
package app.focus.report;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class StartHomeworkChartReportArgs implements x0.s.n {
  /**
   * Values are stored boxed. The primitive getters unbox them, so each required key must be
   * present before its getter is called; the two optional flags read as false when absent.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Only the day is null-checked. The three primitives are autoboxed into Long, Integer and
   * Boolean, which are the types the unboxing casts in a() and in the getters expect.
   */
  public StartHomeworkChartReportArgs(@NonNull String extraHomeworkDay, long extraStudentId,
      int extraTrainingType, boolean extraTitleEnable, HomeworkDirectionsMarker marker) {
    if (extraHomeworkDay == null) {
      throw new IllegalArgumentException("Argument \"extra_homework_day\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("extra_homework_day", extraHomeworkDay);
    this.arguments.put("extra_student_id", extraStudentId);
    this.arguments.put("extra_training_type", extraTrainingType);
    this.arguments.put("extra_title_enable", extraTitleEnable);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle a() {
    Bundle __result = new Bundle();
    // Required keys are copied only when present, so a key removed from the map is left out of the
    // Bundle instead of getting a default.
    if (arguments.containsKey("extra_homework_day")) {
      String extraHomeworkDay = (String) arguments.get("extra_homework_day");
      __result.putString("extra_homework_day", extraHomeworkDay);
    }
    if (arguments.containsKey("extra_student_id")) {
      // The cast unboxes a Long. A value stored under this key as another boxed type, such as
      // Integer, throws ClassCastException here.
      long extraStudentId = (long) arguments.get("extra_student_id");
      __result.putLong("extra_student_id", extraStudentId);
    }
    if (arguments.containsKey("extra_training_type")) {
      int extraTrainingType = (int) arguments.get("extra_training_type");
      __result.putInt("extra_training_type", extraTrainingType);
    }
    if (arguments.containsKey("extra_title_enable")) {
      boolean extraTitleEnable = (boolean) arguments.get("extra_title_enable");
      __result.putBoolean("extra_title_enable", extraTitleEnable);
    }
    if (arguments.containsKey("extra_chart_record")) {
      Parcelable extraChartRecord = (Parcelable) arguments.get("extra_chart_record");
      // Parcelable checked against itself always passes, so a present record goes in through
      // putParcelable even when its value is null.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || extraChartRecord == null) {
        __result.putParcelable("extra_chart_record", (Parcelable) Parcelable.class.cast(extraChartRecord));
      } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
        __result.putSerializable("extra_chart_record", (Serializable) Serializable.class.cast(extraChartRecord));
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent record is still written, as a null entry, so every Bundle built here contains
      // this key.
      __result.putSerializable("extra_chart_record", null);
    }
    if (arguments.containsKey("extra_chart_record_id")) {
      String extraChartRecordId = (String) arguments.get("extra_chart_record_id");
      __result.putString("extra_chart_record_id", extraChartRecordId);
    } else {
      // The id follows the same rule: when absent, a null string is written under its key.
      __result.putString("extra_chart_record_id", null);
    }
    if (arguments.containsKey("extra_class_data_only")) {
      boolean extraClassDataOnly = (boolean) arguments.get("extra_class_data_only");
      __result.putBoolean("extra_class_data_only", extraClassDataOnly);
    } else {
      // An absent flag is written as false, which matches what its getter reports.
      __result.putBoolean("extra_class_data_only", false);
    }
    if (arguments.containsKey("extra_continue_button_enable")) {
      boolean extraContinueButtonEnable = (boolean) arguments.get("extra_continue_button_enable");
      __result.putBoolean("extra_continue_button_enable", extraContinueButtonEnable);
    } else {
      __result.putBoolean("extra_continue_button_enable", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Parcelable getChartRecord() {
    return (Parcelable) arguments.get("extra_chart_record");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getChartRecordId() {
    return (String) arguments.get("extra_chart_record_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getClassDataOnly() {
    // Unlike getTitleEnable, this getter never unboxes, so a missing key or a null value cannot
    // throw here.
    return Boolean.TRUE.equals(arguments.get("extra_class_data_only"));
  }

  @SuppressWarnings("unchecked")
  public boolean getContinueButtonEnable() {
    return Boolean.TRUE.equals(arguments.get("extra_continue_button_enable"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getHomeworkDay() {
    return (String) arguments.get("extra_homework_day");
  }

  @SuppressWarnings("unchecked")
  public long getStudentId() {
    return (long) arguments.get("extra_student_id");
  }

  @Override
  public int b() {
    return R.id.startHomeworkChartReportFragment;
  }

  @SuppressWarnings("unchecked")
  public int getTrainingType() {
    return (int) arguments.get("extra_training_type");
  }

  @SuppressWarnings("unchecked")
  public boolean getTitleEnable() {
    return (boolean) arguments.get("extra_title_enable");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // This is an exact class comparison, so subclasses never compare equal to this class.
    if (object == null || StartHomeworkChartReportArgs.class != object.getClass()) {
        return false;
    }
    StartHomeworkChartReportArgs that = (StartHomeworkChartReportArgs) object;
    // For each key, presence is compared before the value, so a map that lacks a key never equals
    // one that holds it.
    if (arguments.containsKey("extra_homework_day") != that.arguments.containsKey("extra_homework_day")) {
      return false;
    }
    if (getHomeworkDay() != null ? !getHomeworkDay().equals(that.getHomeworkDay()) : that.getHomeworkDay() != null) {
      return false;
    }
    if (arguments.containsKey("extra_student_id") != that.arguments.containsKey("extra_student_id")) {
      return false;
    }
    if (getStudentId() != that.getStudentId()) {
      return false;
    }
    if (arguments.containsKey("extra_training_type") != that.arguments.containsKey("extra_training_type")) {
      return false;
    }
    if (getTrainingType() != that.getTrainingType()) {
      return false;
    }
    if (arguments.containsKey("extra_title_enable") != that.arguments.containsKey("extra_title_enable")) {
      return false;
    }
    if (getTitleEnable() != that.getTitleEnable()) {
      return false;
    }
    if (arguments.containsKey("extra_chart_record") != that.arguments.containsKey("extra_chart_record")) {
      return false;
    }
    if (getChartRecord() != null ? !getChartRecord().equals(that.getChartRecord()) : that.getChartRecord() != null) {
      return false;
    }
    if (arguments.containsKey("extra_chart_record_id") != that.arguments.containsKey("extra_chart_record_id")) {
      return false;
    }
    if (getChartRecordId() != null ? !getChartRecordId().equals(that.getChartRecordId()) : that.getChartRecordId() != null) {
      return false;
    }
    if (arguments.containsKey("extra_class_data_only") != that.arguments.containsKey("extra_class_data_only")) {
      return false;
    }
    if (getClassDataOnly() != that.getClassDataOnly()) {
      return false;
    }
    if (arguments.containsKey("extra_continue_button_enable") != that.arguments.containsKey("extra_continue_button_enable")) {
      return false;
    }
    if (getContinueButtonEnable() != that.getContinueButtonEnable()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHomeworkDay() != null ? getHomeworkDay().hashCode() : 0);
    // Folds the 64-bit id into an int by XORing its two halves. Id 5 gives 5, while 1L << 32
    // (4294967296) gives 0 ^ 1 = 1.
    result = 31 * result + (int)(getStudentId() ^ (getStudentId() >>> 32));
    result = 31 * result + getTrainingType();
    // Each boolean adds 1 or 0. Five more multiplications by 31 follow, so two args that differ
    // only in the title flag have hashes that differ by 31^5 = 28629151 (mod 2^32).
    result = 31 * result + (getTitleEnable() ? 1 : 0);
    result = 31 * result + (getChartRecord() != null ? getChartRecord().hashCode() : 0);
    result = 31 * result + (getChartRecordId() != null ? getChartRecordId().hashCode() : 0);
    result = 31 * result + (getClassDataOnly() ? 1 : 0);
    result = 31 * result + (getContinueButtonEnable() ? 1 : 0);
    // The destination id is mixed in last, after every argument value.
    result = 31 * result + R.id.startHomeworkChartReportFragment;
    return result;
  }

  @Override
  public String toString() {
    // This calls every getter, including the unboxing ones, so it throws if a required key has
    // been removed from the map.
    return "StartHomeworkChartReportFragment(actionId=" + R.id.startHomeworkChartReportFragment + "){"
        + "extraHomeworkDay=" + getHomeworkDay()
        + ", extraStudentId=" + getStudentId()
        + ", extraTrainingType=" + getTrainingType()
        + ", extraTitleEnable=" + getTitleEnable()
        + ", extraChartRecord=" + getChartRecord()
        + ", extraChartRecordId=" + getChartRecordId()
        + ", extraClassDataOnly=" + getClassDataOnly()
        + ", extraContinueButtonEnable=" + getContinueButtonEnable()
        + "}";
  }
}
