/*
 * Holds the required radar record argument, a Parcelable read from a Bundle by fromBundle. It has
 * no default, unlike the class sequence arguments, so a bundle without extra_radar_record is
 * rejected. equals, hashCode and toString work on the stored record and treat null as a value.
 */
package app.report.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import x0.s.e_2;

public class RadarReportFragmentArgs implements e_2 {
  public final HashMap values = new HashMap();

  public RadarReportFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RadarReportFragmentArgs fromBundle(Bundle bundle) {
    RadarReportFragmentArgs res = new RadarReportFragmentArgs();
    bundle.setClassLoader(RadarReportFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("extra_radar_record")) {
      Parcelable radarRecord;
      if (Parcelable.class.isAssignableFrom(Parcelable.class)
          || Serializable.class.isAssignableFrom(Parcelable.class)) {
        // The class check passes for Parcelable, so the entry is cast directly. A non-Parcelable
        // value under this key throws ClassCastException, and a null value is stored as null.
        radarRecord = (Parcelable) bundle.get("extra_radar_record");
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName()
            + " must implement Parcelable or Serializable or must"
            + " be an Enum.");
      }
      res.values.put("extra_radar_record", radarRecord);
    } else {
      throw new IllegalArgumentException("Required argument "
          + "\"extra_radar_record\" is missing and does not have an android:defaultValue");
    }
    return res;
  }

  @SuppressWarnings("unchecked")
  public Parcelable getExtraRadarRecord() {
    return (Parcelable) values.get("extra_radar_record");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || RadarReportFragmentArgs.class != object.getClass()) {
      return false;
    }
    RadarReportFragmentArgs that = (RadarReportFragmentArgs) object;
    if (values.containsKey("extra_radar_record")
        != that.values.containsKey("extra_radar_record")) {
      return false;
    }
    // Records are compared with their own equals, and two null records count as equal.
    if (getExtraRadarRecord() != null ? !getExtraRadarRecord().equals(that.getExtraRadarRecord())
        : that.getExtraRadarRecord() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null record hashes to 31 * 1 + 0 = 31; otherwise the record's hashCode is added to 31.
    result = 31 * result + (getExtraRadarRecord() != null
        ? getExtraRadarRecord().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RadarReportFragmentArgs{"
        + "extraRadarRecord=" + getExtraRadarRecord()
        + "}";
  }
}
