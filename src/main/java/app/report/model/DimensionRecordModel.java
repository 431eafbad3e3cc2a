/*
 * Parcelable record of a dimension name, an optional integer score and a comment, any of which may
 * be null. writeToParcel and DimensionRecordModelCreator share one layout: name string, then the
 * score as a presence flag with its value, then the comment string. equals and hashCode cover all
 * three fields.
 */
package app.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import b1.t.c.j;

public final class DimensionRecordModel implements Parcelable {

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel.
   */
  public static final Creator CREATOR = new DimensionRecordModelCreator();
  public final String dimensionName;
  public final String dimensionComment;
  /**
   * Boxed so the score can be absent; the parcel layout keeps null distinct from a real 0.
   */
  public final Integer dimensionScore;

  /**
   * All three arguments are stored as given, with no null handling, so any of them may be null.
   */
  public DimensionRecordModel(String dimensionName, Integer dimensionScore, String dimensionComment) {
    this.dimensionName = dimensionName;
    this.dimensionScore = dimensionScore;
    this.dimensionComment = dimensionComment;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof DimensionRecordModel) {
        DimensionRecordModel dimensionRecordModel = (DimensionRecordModel) o;
        if (j.a(this.dimensionName, dimensionRecordModel.dimensionName)
            && j.a(this.dimensionScore, dimensionRecordModel.dimensionScore)
            && j.a(this.dimensionComment, dimensionRecordModel.dimensionComment)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String dimensionName = this.dimensionName;
    int commentHash = 0;
    int nameHash;
    if (dimensionName != null) {
      nameHash = dimensionName.hashCode();
    } else {
      nameHash = 0;
    }
    Integer dimensionScore = this.dimensionScore;
    int scoreHash;
    if (dimensionScore != null) {
      scoreHash = dimensionScore.hashCode();
    } else {
      scoreHash = 0;
    }
    String dimensionComment = this.dimensionComment;
    if (dimensionComment != null) {
      commentHash = dimensionComment.hashCode();
    }
    // A null field contributes 0, so a record with all three fields null hashes to 0.
    return (nameHash * 31 + scoreHash) * 31 + commentHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("DimensionRecordModel(dimensionName=");
    builder.append(this.dimensionName);
    builder.append(", dimensionScore=");
    builder.append(this.dimensionScore);
    builder.append(", dimensionComment=");
    builder.append(this.dimensionComment);
    builder.append(")");
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    j.e(parcel, "parcel");
    parcel.writeString(this.dimensionName);
    // The score is written as a variable-length pair so the reader can tell a missing score from
    // 0.
    final Integer dimensionScore = this.dimensionScore;
    int value;
    // A present score writes the flag 1 and then its value, so 7 becomes the ints 1 and 7. A null
    // score writes only the single 0 assigned below, which the reader takes as the absent flag, so
    // null costs one int and a present score costs two.
    if (dimensionScore != null) {
      parcel.writeInt(1);
      value = dimensionScore;
    } else {
      value = 0;
    }
    parcel.writeInt(value);
    parcel.writeString(this.dimensionComment);
  }

  /**
   * Reads back the layout that writeToParcel writes: string, flag, optional int, string.
   */
  public static final class DimensionRecordModelCreator implements Creator<DimensionRecordModel> {
    @Override
    public final DimensionRecordModel createFromParcel(Parcel parcel) {
      j.e(parcel, "in");
      Integer value;
      final String string = parcel.readString();
      // A nonzero flag means the next int is the score. A zero flag yields null and reads no
      // further int, which keeps the following readString aligned with the writer.
      if (parcel.readInt() != 0) {
        value = parcel.readInt();
      } else {
        value = null;
      }
      // The comment is read last, after the score, matching the order writeToParcel wrote them.
      return new DimensionRecordModel(string, value, parcel.readString());
    }

    @Override
    public final DimensionRecordModel[] newArray(final int size) {
      return new DimensionRecordModel[size];
    }
  }
}
