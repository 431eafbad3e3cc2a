/*
 * Carries one required Parcelable radar record for the action from the evaluation card to the
 * radar report. The constructor stores it in the public arguments map, and every other member
 * reads it back from there. a() builds the Bundle under "extra_radar_record" and b() returns the
 * matching action id. Editing the map after construction changes the Bundle, equality, hash and
 * text at once.
 */
package app.focus.report;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class ReportActionEvaluationcardToRadarreportArgs implements x0.s.n {
  public final HashMap arguments = new HashMap();

  /**
   * Passing null fails here with IllegalArgumentException instead of later, when the Bundle is
   * built.
   */
  public ReportActionEvaluationcardToRadarreportArgs(@NonNull Parcelable extraRadarRecord, EmptyNavArgs marker) {
    if (extraRadarRecord == null) {
      throw new IllegalArgumentException("Argument \"extra_radar_record\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("extra_radar_record", extraRadarRecord);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle a() {
    // A new Bundle is built on every call. If the key has been removed from the map, the result is
    // empty rather than holding a null entry.
    Bundle __result = new Bundle();
    if (arguments.containsKey("extra_radar_record")) {
      Parcelable extraRadarRecord = (Parcelable) arguments.get("extra_radar_record");
      // Parcelable checked against itself passes for any record, so the value is written with
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || extraRadarRecord == null) {
        __result.putParcelable("extra_radar_record", (Parcelable) Parcelable.class.cast(extraRadarRecord));
      } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
        __result.putSerializable("extra_radar_record", (Serializable) Serializable.class.cast(extraRadarRecord));
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Parcelable getRadarRecord() {
    return (Parcelable) arguments.get("extra_radar_record");
  }

  @Override
  public int b() {
    return R.id.report_action_evaluationcard_to_radarreport;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Only the exact class matches, which keeps equals symmetric with subclasses.
    if (object == null || ReportActionEvaluationcardToRadarreportArgs.class != object.getClass()) {
        return false;
    }
    ReportActionEvaluationcardToRadarreportArgs that = (ReportActionEvaluationcardToRadarreportArgs) object;
    if (arguments.containsKey("extra_radar_record") != that.arguments.containsKey("extra_radar_record")) {
      return false;
    }
    // The two sides are equal when both records are null or when the records' equals says so.
    if (getRadarRecord() != null ? !getRadarRecord().equals(that.getRadarRecord()) : that.getRadarRecord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With record hash h and action id r, the result is 31 * (31 + h) + r.
    result = 31 * result + (getRadarRecord() != null ? getRadarRecord().hashCode() : 0);
    result = 31 * result + R.id.report_action_evaluationcard_to_radarreport;
    return result;
  }

  @Override
  public String toString() {
    return "ReportActionEvaluationcardToRadarreport(actionId=" + R.id.report_action_evaluationcard_to_radarreport + "){"
        + "extraRadarRecord=" + getRadarRecord()
        + "}";
  }
}
