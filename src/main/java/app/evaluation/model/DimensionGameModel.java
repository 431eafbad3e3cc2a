/*
 * A value object for one game in a dimension training list: a training id and name, a localIndex
 * string and an int duration. equals, hashCode and toString all use the four fields, and both
 * strings may be null. trainingName is not final but feeds hashCode, so it must not change while
 * the object is a key in a hash-based collection.
 */
package app.evaluation.model;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionGameModel {
    public final int duration;
    public final String localIndex;
    public String trainingName;
    public final long trainingId;

    public DimensionGameModel(long trainingId, String trainingName, String localIndex, int duration) {
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.localIndex = localIndex;
        this.duration = duration;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DimensionGameModel) {
            DimensionGameModel that = (DimensionGameModel) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
            // names or indices compare without throwing.
            return this.trainingId == that.trainingId &&
                    Intrinsics.areEqual(this.trainingName, that.trainingName) &&
                    Intrinsics.areEqual(this.localIndex, that.localIndex) &&
                    this.duration == that.duration;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31, and a null string adds 0. Example: id 1, both
        // strings null, duration 5 gives 31*(31*(31*1+0)+0)+5 = 29796.
        int result = Long.hashCode(this.trainingId);
        result = 31 * result + (this.trainingName != null ? this.trainingName.hashCode() : 0);
        result = 31 * result + (this.localIndex != null ? this.localIndex.hashCode() : 0);
        result = 31 * result + this.duration;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DimensionGameModel(trainingId=");
        sb.append(this.trainingId);
        sb.append(", trainingName=");
        sb.append(this.trainingName);
        sb.append(", localIndex=");
        sb.append(this.localIndex);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(")");
        return sb.toString();
    }
}
