/*
 * Carries one required Parcelable chart record for the action from the evaluation card to the
 * chart report. The constructor fills the public arguments map. a(), getChartRecord(), equals,
 * hashCode and toString all read that same map, so anything later put into it or removed from it
 * changes all of them together. b() supplies the action id that is paired with the Bundle from
 * a().
 */
package app.focus.report;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class ReportActionEvaluationcardToChartreportArgs implements x0.s.n {
  public final HashMap arguments = new HashMap();

  /**
   * A null record throws IllegalArgumentException, so a map built only through this constructor
   * holds a non-null record under "extra_chart_record".
   */
  public ReportActionEvaluationcardToChartreportArgs(@NonNull Parcelable extraChartRecord, EmptyNavArgs marker) {
    if (extraChartRecord == null) {
      throw new IllegalArgumentException("Argument \"extra_chart_record\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("extra_chart_record", extraChartRecord);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle a() {
    // Each call builds a new Bundle. The record is copied in only while its key is in the map, so
    // removing the key yields an empty Bundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("extra_chart_record")) {
      Parcelable extraChartRecord = (Parcelable) arguments.get("extra_chart_record");
      // The test compares Parcelable with itself, so it holds for every value and the record goes
      // in through putParcelable.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || extraChartRecord == null) {
        __result.putParcelable("extra_chart_record", (Parcelable) Parcelable.class.cast(extraChartRecord));
      } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
        __result.putSerializable("extra_chart_record", (Serializable) Serializable.class.cast(extraChartRecord));
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Parcelable getChartRecord() {
    return (Parcelable) arguments.get("extra_chart_record");
  }

  @Override
  public int b() {
    return R.id.report_action_evaluationcard_to_chartreport;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // This is an exact class comparison, so an instance of a subclass never equals an instance of
    // this class.
    if (object == null || ReportActionEvaluationcardToChartreportArgs.class != object.getClass()) {
        return false;
    }
    ReportActionEvaluationcardToChartreportArgs that = (ReportActionEvaluationcardToChartreportArgs) object;
    if (arguments.containsKey("extra_chart_record") != that.arguments.containsKey("extra_chart_record")) {
      return false;
    }
    // Records are compared with their own equals, and two null records count as equal.
    if (getChartRecord() != null ? !getChartRecord().equals(that.getChartRecord()) : that.getChartRecord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a record hash h the result is 31 * (31 + h) + actionId. Equal records under this action
    // therefore hash alike.
    result = 31 * result + (getChartRecord() != null ? getChartRecord().hashCode() : 0);
    result = 31 * result + R.id.report_action_evaluationcard_to_chartreport;
    return result;
  }

  @Override
  public String toString() {
    return "ReportActionEvaluationcardToChartreport(actionId=" + R.id.report_action_evaluationcard_to_chartreport + "){"
        + "extraChartRecord=" + getChartRecord()
        + "}";
  }
}
