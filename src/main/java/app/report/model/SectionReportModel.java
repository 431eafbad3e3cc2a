/*
 * Parcelable value for one section: a non-null title, an integer focus average and a float
 * duration. It writes and reads those three fields in the same order, string then int then float,
 * and compares them field by field.
 */
package app.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SectionReportModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SectionReportModel.SectionReportCreator();
    public final float duration;
    public final int sectionFocusAverage;
    public final String sectionTitle;

    public static final class SectionReportCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are read left to right, matching the write order; if the parcel's string
            // is null, the constructor's null check throws.
            return new SectionReportModel(parcel.readString(), parcel.readInt(), parcel.readFloat());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SectionReportModel[size];
        }
    }

    public SectionReportModel(String sectionTitle, int sectionFocusAverage, float duration) {
        // A null title is rejected with an exception from Kotlin's Intrinsics.
        Intrinsics.checkNotNullParameter(sectionTitle, "sectionTitle");
        this.sectionTitle = sectionTitle;
        this.sectionFocusAverage = sectionFocusAverage;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SectionReportModel(sectionTitle=");
        builder.append(this.sectionTitle);
        builder.append(", sectionFocusAverage=");
        builder.append(this.sectionFocusAverage);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        String sectionTitle = this.sectionTitle;
        // Computes (titleHash*31 + average)*31 + floatToIntBits(duration), so durations of 0.0 and
        // -0.0 hash differently, in line with Float.compare in equals.
        return Float.floatToIntBits(this.duration) + (((((sectionTitle != null ? sectionTitle.hashCode() : 0) * 31) + this.sectionFocusAverage) * 31));
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SectionReportModel) {
                SectionReportModel sectionReportModel = (SectionReportModel) obj;
                // Float.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0,
                // which keeps equals consistent with the bit-based hash.
                if (Intrinsics.areEqual(this.sectionTitle, sectionReportModel.sectionTitle) && this.sectionFocusAverage == sectionReportModel.sectionFocusAverage && Float.compare(this.duration, sectionReportModel.duration) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.sectionTitle);
        parcel.writeInt(this.sectionFocusAverage);
        parcel.writeFloat(this.duration);
    }
}
