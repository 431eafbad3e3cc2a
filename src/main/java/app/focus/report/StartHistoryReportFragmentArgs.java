/*
 * Navigation directions for the action R.id.startHistoryReportFragment, carrying a student id,
 * three type ints, the student name and avatar, and a focus coin count. The constructor stores
 * these in the public arguments map under fixed string keys. getArguments copies them into a new
 * Bundle with typed put calls, and the getters read them back by casting and unboxing. equals,
 * hashCode and toString are built on those getters plus the action id.
 */
package app.focus.report;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public class StartHistoryReportFragmentArgs implements NavDirections {
  @SuppressWarnings("unused")
  public final HashMap arguments = new HashMap();

  /**
   * Primitives are autoboxed into the map. A null name or avatar raises IllegalArgumentException,
   * so a constructed instance starts with all seven keys.
   */
  @SuppressWarnings("unchecked")
  public StartHistoryReportFragmentArgs(long extraStudentId, int extraTrainingTypeInt, int extraPromoteTypeInt,
      int extraEvaluationTypeInt, String extraStudentName, String extraStudentAvatar, int extraFocusCoin,
      ReportArgsMarker marker) {
    // Stored as a Long, which getArguments relies on when it casts to Long for putLong.
    this.arguments.put("extra_student_id", extraStudentId);
    this.arguments.put("extra_training_type_int", extraTrainingTypeInt);
    this.arguments.put("extra_promote_type_int", extraPromoteTypeInt);
    this.arguments.put("extra_evaluation_type_int", extraEvaluationTypeInt);
    if (extraStudentName == null) {
      throw new IllegalArgumentException("Argument \"extra_student_name\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("extra_student_name", extraStudentName);
    if (extraStudentAvatar == null) {
      throw new IllegalArgumentException("Argument \"extra_student_avatar\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("extra_student_avatar", extraStudentAvatar);
    this.arguments.put("extra_focus_coin", extraFocusCoin);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only if present; straight after construction all seven are, so the Bundle
    // gets every entry under the same names as the map.
    if (arguments.containsKey("extra_student_id")) {
      __result.putLong("extra_student_id", (Long) arguments.get("extra_student_id"));
    }
    if (arguments.containsKey("extra_training_type_int")) {
      __result.putInt("extra_training_type_int", (Integer) arguments.get("extra_training_type_int"));
    }
    if (arguments.containsKey("extra_promote_type_int")) {
      __result.putInt("extra_promote_type_int", (Integer) arguments.get("extra_promote_type_int"));
    }
    if (arguments.containsKey("extra_evaluation_type_int")) {
      __result.putInt("extra_evaluation_type_int", (Integer) arguments.get("extra_evaluation_type_int"));
    }
    if (arguments.containsKey("extra_student_name")) {
      __result.putString("extra_student_name", (String) arguments.get("extra_student_name"));
    }
    if (arguments.containsKey("extra_student_avatar")) {
      __result.putString("extra_student_avatar", (String) arguments.get("extra_student_avatar"));
    }
    if (arguments.containsKey("extra_focus_coin")) {
      __result.putInt("extra_focus_coin", (Integer) arguments.get("extra_focus_coin"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // This id is also mixed into hashCode and printed by toString.
    return R.id.startHistoryReportFragment;
  }

  @SuppressWarnings("unused")
  public long getExtraStudentId() {
    // The cast to long unboxes the stored Long.
    return (long) arguments.get("extra_student_id");
  }

  @SuppressWarnings("unused")
  public int getTrainingTypeInt() {
    return (int) arguments.get("extra_training_type_int");
  }

  @SuppressWarnings("unused")
  public int getPromoteTypeInt() {
    return (int) arguments.get("extra_promote_type_int");
  }

  @SuppressWarnings("unused")
  public int getEvaluationTypeInt() {
    return (int) arguments.get("extra_evaluation_type_int");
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

  @SuppressWarnings("unused")
  public int getFocusCoin() {
    return (int) arguments.get("extra_focus_coin");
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
    StartHistoryReportFragmentArgs that = (StartHistoryReportFragmentArgs) object;
    // For each key, presence is compared before value, so two instances differ if one map lacks a
    // key the other has.
    if (arguments.containsKey("extra_student_id") != that.arguments.containsKey("extra_student_id")) {
      return false;
    }
    if (getExtraStudentId() != that.getExtraStudentId()) {
      return false;
    }
    if (arguments.containsKey("extra_training_type_int") != that.arguments.containsKey("extra_training_type_int")) {
      return false;
    }
    if (getTrainingTypeInt() != that.getTrainingTypeInt()) {
      return false;
    }
    if (arguments.containsKey("extra_promote_type_int") != that.arguments.containsKey("extra_promote_type_int")) {
      return false;
    }
    if (getPromoteTypeInt() != that.getPromoteTypeInt()) {
      return false;
    }
    if (arguments.containsKey("extra_evaluation_type_int") != that.arguments.containsKey("extra_evaluation_type_int")) {
      return false;
    }
    if (getEvaluationTypeInt() != that.getEvaluationTypeInt()) {
      return false;
    }
    if (arguments.containsKey("extra_student_name") != that.arguments.containsKey("extra_student_name")) {
      return false;
    }
    // The null branch can only be reached if the string was removed from or replaced in the public
    // map, because the constructor rejects null names.
    if (getExtraStudentName() != null ? !getExtraStudentName().equals(that.getExtraStudentName()) : that.getExtraStudentName() != null) {
      return false;
    }
    if (arguments.containsKey("extra_student_avatar") != that.arguments.containsKey("extra_student_avatar")) {
      return false;
    }
    if (getExtraStudentAvatar() != null ? !getExtraStudentAvatar().equals(that.getExtraStudentAvatar()) : that.getExtraStudentAvatar() != null) {
      return false;
    }
    if (arguments.containsKey("extra_focus_coin") != that.arguments.containsKey("extra_focus_coin")) {
      return false;
    }
    if (getFocusCoin() != that.getFocusCoin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The long id is folded to 32 bits by XOR of its high and low halves: id 4294967297 (high half
    // 1, low half 1) gives 0, and id 5 gives 5.
    result = 31 * result + (int)(getExtraStudentId() ^ (getExtraStudentId() >>> 32));
    result = 31 * result + getTrainingTypeInt();
    result = 31 * result + getPromoteTypeInt();
    result = 31 * result + getEvaluationTypeInt();
    result = 31 * result + (getExtraStudentName() != null ? getExtraStudentName().hashCode() : 0);
    result = 31 * result + (getExtraStudentAvatar() != null ? getExtraStudentAvatar().hashCode() : 0);
    result = 31 * result + getFocusCoin();
    // Fields are combined as result = 31 * result + h in constructor order starting from 1, and
    // the action id is added last.
    result = 31 * result + R.id.startHistoryReportFragment;
    return result;
  }

  @Override
  public String toString() {
    // Built entirely from the getters, so it throws NullPointerException if a numeric key has been
    // removed from the map.
    return "StartHistoryReportFragment(actionId=" + R.id.startHistoryReportFragment + "){"
        + "extraStudentId=" + getExtraStudentId()
        + ", extraTrainingTypeInt=" + getTrainingTypeInt()
        + ", extraPromoteTypeInt=" + getPromoteTypeInt()
        + ", extraEvaluationTypeInt=" + getEvaluationTypeInt()
        + ", extraStudentName=" + getExtraStudentName()
        + ", extraStudentAvatar=" + getExtraStudentAvatar()
        + ", extraFocusCoin=" + getFocusCoin()
        + "}";
  }
}
