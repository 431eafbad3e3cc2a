/*
 * Navigation directions for R.id.startReportMainFragment carrying a student id, a focus coin
 * count, and the student name and avatar. The constructor puts the values into the public
 * arguments map. getArguments copies them from there into a Bundle, and unboxing getters read them
 * back out. equals, hashCode and toString all read through those getters.
 */
package app.focus.report;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class StartReportMainFragmentArgs implements NavDirections {
  @SuppressWarnings("unused")
  public final HashMap arguments = new HashMap();

  /**
   * A null name or avatar is rejected with IllegalArgumentException, so a new instance has all
   * four keys. The id is boxed as a Long and the coin count as an Integer.
   */
  @SuppressWarnings("unchecked")
  public StartReportMainFragmentArgs(long extraStudentId, int extraFocusCoin, String extraStudentName,
      String extraStudentAvatar, ReportMainArgsMarker marker) {
    this.arguments.put("extra_student_id", extraStudentId);
    this.arguments.put("extra_focus_coin", extraFocusCoin);
    if (extraStudentName == null) {
      throw new IllegalArgumentException("Argument \"extra_student_name\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("extra_student_name", extraStudentName);
    if (extraStudentAvatar == null) {
      throw new IllegalArgumentException("Argument \"extra_student_avatar\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("extra_student_avatar", extraStudentAvatar);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Keys absent from the map are left out of the Bundle instead of being written with a default.
    if (arguments.containsKey("extra_student_id")) {
      __result.putLong("extra_student_id", (Long) arguments.get("extra_student_id"));
    }
    if (arguments.containsKey("extra_focus_coin")) {
      __result.putInt("extra_focus_coin", (Integer) arguments.get("extra_focus_coin"));
    }
    if (arguments.containsKey("extra_student_name")) {
      __result.putString("extra_student_name", (String) arguments.get("extra_student_name"));
    }
    if (arguments.containsKey("extra_student_avatar")) {
      __result.putString("extra_student_avatar", (String) arguments.get("extra_student_avatar"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.startReportMainFragment;
  }

  @SuppressWarnings("unused")
  public long getExtraStudentId() {
    // Unboxing through the cast throws NullPointerException if extra_student_id has been removed
    // from the map.
    return (long) arguments.get("extra_student_id");
  }

  @SuppressWarnings("unused")
  public int getFocusCoin() {
    return (int) arguments.get("extra_focus_coin");
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getExtraStudentName() {
    return (String) arguments.get("extra_student_name");
  }

  @SuppressWarnings("unused")
  @NonNull
  public String getExtraStudentAvatar() {
    return (String) arguments.get("extra_student_avatar");
  }

  @SuppressWarnings({"unchecked", "SimplifiableIfStatement"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StartReportMainFragmentArgs that = (StartReportMainFragmentArgs) object;
    // As in StartHistoryReportFragmentArgs, presence is checked first and then value, field by
    // field in the order the constructor stores them.
    if (arguments.containsKey("extra_student_id") != that.arguments.containsKey("extra_student_id")) {
      return false;
    }
    if (getExtraStudentId() != that.getExtraStudentId()) {
      return false;
    }
    if (arguments.containsKey("extra_focus_coin") != that.arguments.containsKey("extra_focus_coin")) {
      return false;
    }
    if (getFocusCoin() != that.getFocusCoin()) {
      return false;
    }
    if (arguments.containsKey("extra_student_name") != that.arguments.containsKey("extra_student_name")) {
      return false;
    }
    if (getExtraStudentName() != null ? !getExtraStudentName().equals(that.getExtraStudentName()) : that.getExtraStudentName() != null) {
      return false;
    }
    if (arguments.containsKey("extra_student_avatar") != that.arguments.containsKey("extra_student_avatar")) {
      return false;
    }
    if (getExtraStudentAvatar() != null ? !getExtraStudentAvatar().equals(that.getExtraStudentAvatar()) : that.getExtraStudentAvatar() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, id 4294967297 folds to 0 and id 7 folds to 7 before being multiplied in; the
    // action id is added last.
    result = 31 * result + (int)(getExtraStudentId() ^ (getExtraStudentId() >>> 32));
    result = 31 * result + getFocusCoin();
    result = 31 * result + (getExtraStudentName() != null ? getExtraStudentName().hashCode() : 0);
    result = 31 * result + (getExtraStudentAvatar() != null ? getExtraStudentAvatar().hashCode() : 0);
    result = 31 * result + R.id.startReportMainFragment;
    return result;
  }

  @Override
  public String toString() {
    // Each getter in this chain reads the map again, so a removed numeric key makes this throw.
    return "StartReportMainFragment(actionId=" + R.id.startReportMainFragment + "){"
        + "extraStudentId=" + getExtraStudentId()
        + ", extraFocusCoin=" + getFocusCoin()
        + ", extraStudentName=" + getExtraStudentName()
        + ", extraStudentAvatar=" + getExtraStudentAvatar()
        + "}";
  }
}
