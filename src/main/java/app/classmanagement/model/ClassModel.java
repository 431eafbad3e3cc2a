/*
 * Holds one class's id, name, grade name, student count and a mutable checked flag, and carries it
 * across Android Parcels. writeToParcel and ClassModelCreator must agree on field order. equals
 * and hashCode compare all five fields, including checked.
 */
package app.classmanagement.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ClassModel implements Parcelable {
    public static final Parcelable.Creator CREATOR;
    /**
     * The only mutable field; since equals and hashCode include it, changing it while the object
     * sits in a hash-based collection makes the entry unreachable.
     */
    public boolean checked;
    public final long classId;
    public final String className;
    public final String gradeName;
    public final int studentsCount;

    public ClassModel(long classId, String className, int studentsCount, String gradeName, boolean checked) {
        this.classId = classId;
        this.className = className;
        this.studentsCount = studentsCount;
        this.gradeName = gradeName;
        this.checked = checked;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order is classId, className, studentsCount, gradeName, then checked as 1 or 0;
     * createFromParcel reads in the same order, so any change must be made in both.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.classId);
        parcel.writeString(this.className);
        parcel.writeInt(this.studentsCount);
        parcel.writeString(this.gradeName);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public static final class ClassModelCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel $this$run) {
            return new ClassModel($this$run.readLong(), $this$run.readString(), $this$run.readInt(), $this$run.readString(), $this$run.readInt() != 0);
        }

        public final Object[] newArray(int i) {
            return new ClassModel[i];
        }
    }

    static {
        CREATOR = new ClassModelCreator();
    }

    public boolean equals(Object any) {
        if (this != any) {
            if (any instanceof ClassModel) {
                ClassModel other = (ClassModel) any;
                // Strings compare null-safely through Intrinsics.areEqual; null or any
                // non-ClassModel is unequal.
                if (!(this.classId == other.classId && Intrinsics.areEqual(this.className, other.className) && this.studentsCount == other.studentsCount && Intrinsics.areEqual(this.gradeName, other.gradeName) && this.checked == other.checked)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int id = Long.hashCode(this.classId) * 31;
        String it = this.className;
        // Example: classId 1, both names null, studentsCount 0 and checked true give 31, then 961,
        // then 29791, and finally 29791 * 31 + 1 = 923522.
        int result = ((((id + (it != null ? it.hashCode() : 0)) * 31) + this.studentsCount) * 31) + (this.gradeName != null ? this.gradeName.hashCode() : 0);
        int id2 = this.checked ? 1 : 0;
        if (id2 != 0) {
            id2 = 1;
        }
        return result * 31 + id2;
    }

    public String toString() {
        return "ClassModel(classId=" + this.classId + ", className=" + this.className + ", studentsCount=" + this.studentsCount + ", gradeName=" + this.gradeName + ", checked=" + this.checked + ")";
    }
}
