/*
 * Parcelable value holding a meditation flag, a focus average, an optional meditation percent and
 * minute count, an optional chapter text, an optional high-attention percent and a single-chapter
 * flag. writeToParcel writes a layout that ReportAnalysisCreator reads back in the same order,
 * with each nullable Integer preceded by a 1 or 0 presence int. Only hasMeditation is final; the
 * other fields can be reassigned after construction, which also changes what hashCode and equals
 * return.
 */
package app.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAnalysisModel implements Parcelable {
    /**
     * Android finds this CREATOR by name when unparceling; it builds instances through the
     * seven-argument constructor.
     */
    public static final Parcelable.Creator CREATOR = new ReportAnalysisModel.ReportAnalysisCreator();
    public int focusAverage;
    public Integer highAttentionPercent;
    public final boolean hasMeditation;
    public String lowAttentionChapter;
    public Integer meditationMin;
    public Integer meditationPercent;
    public boolean singleChapter;

    public static final class ReportAnalysisCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Booleans travel as ints, and any nonzero value is read as true.
            boolean hasMeditation = parcel.readInt() != 0;
            int focusAverage = parcel.readInt();
            Integer highAttentionPercent = null;
            // A nonzero presence int is followed by the value; a zero means the value was null and
            // nothing more is read for it, so meditationPercent and meditationMin each take one or
            // two ints.
            Integer meditationPercent = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer meditationMin = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            String lowAttentionChapter = parcel.readString();
            if (parcel.readInt() != 0) {
                highAttentionPercent = Integer.valueOf(parcel.readInt());
            }
            // Java evaluates arguments left to right, so the final readInt for singleChapter runs
            // after every other read and matches the last int written.
            return new ReportAnalysisModel(hasMeditation, focusAverage, meditationPercent, meditationMin, lowAttentionChapter, highAttentionPercent, parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ReportAnalysisModel[size];
        }
    }

    public ReportAnalysisModel(boolean hasMeditation, int focusAverage, Integer meditationPercent, Integer meditationMin, String lowAttentionChapter, Integer highAttentionPercent, boolean singleChapter) {
        this.hasMeditation = hasMeditation;
        this.focusAverage = focusAverage;
        this.meditationPercent = meditationPercent;
        this.meditationMin = meditationMin;
        this.lowAttentionChapter = lowAttentionChapter;
        this.highAttentionPercent = highAttentionPercent;
        this.singleChapter = singleChapter;
    }

    /**
     * Set bits of defaultsMask replace focusAverage (2), highAttentionPercent (0x20) and
     * singleChapter (0x40) with their defaults; the meditation values and the chapter always start empty.
     */
    public ReportAnalysisModel(boolean hasMeditation, int focusAverage, Integer meditationPercent, Integer meditationMin, String lowAttentionChapter, Integer highAttentionPercent, boolean singleChapter, int defaultsMask) {
        // For example, defaultsMask 0x22 with focusAverage 75 and highAttentionPercent 40 yields
        // focusAverage 0 and a null highAttentionPercent, while singleChapter keeps its argument;
        // bits other than 2, 0x20 and 0x40 have no effect.
        focusAverage = (defaultsMask & 2) != 0 ? 0 : focusAverage;
        highAttentionPercent = (defaultsMask & 0x20) != 0 ? null : highAttentionPercent;
        singleChapter = (defaultsMask & 0x40) != 0 ? false : singleChapter;
        this.hasMeditation = hasMeditation;
        this.focusAverage = focusAverage;
        this.meditationPercent = null;
        this.meditationMin = null;
        this.lowAttentionChapter = null;
        this.highAttentionPercent = highAttentionPercent;
        this.singleChapter = singleChapter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReportAnalysisModel(hasMeditation=");
        builder.append(this.hasMeditation);
        builder.append(", focusAverage=");
        builder.append(this.focusAverage);
        builder.append(", meditationPercent=");
        builder.append(this.meditationPercent);
        builder.append(", meditationMin=");
        builder.append(this.meditationMin);
        builder.append(", lowAttentionChapter=");
        builder.append(this.lowAttentionChapter);
        builder.append(", highAttentionPercent=");
        builder.append(this.highAttentionPercent);
        builder.append(", singleChapter=");
        builder.append(this.singleChapter);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        int meditationFlag = this.hasMeditation ? 1 : 0;
        // Combines the fields in constructor parameter order, multiplying by 31 between steps;
        // booleans count as 1 or 0 and null objects as 0. For example, hasMeditation true and
        // focusAverage 5 start the chain at (31 + 5)*31 = 1116.
        int i4 = ((meditationFlag * 31) + this.focusAverage) * 31;
        Integer meditationPercent = this.meditationPercent;
        int hashCode = (i4 + (meditationPercent != null ? meditationPercent.hashCode() : 0)) * 31;
        Integer meditationMin = this.meditationMin;
        int hashCode2 = (hashCode + (meditationMin != null ? meditationMin.hashCode() : 0)) * 31;
        String lowAttentionChapter = this.lowAttentionChapter;
        int hashCode3 = (hashCode2 + (lowAttentionChapter != null ? lowAttentionChapter.hashCode() : 0)) * 31;
        Integer highAttentionPercent = this.highAttentionPercent;
        int hashCode4 = (hashCode3 + (highAttentionPercent != null ? highAttentionPercent.hashCode() : 0)) * 31;
        return hashCode4 + (this.singleChapter ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReportAnalysisModel) {
                ReportAnalysisModel reportAnalysisModel = (ReportAnalysisModel) obj;
                // The primitives are checked first, then the nullable fields with null-safe
                // areEqual, and the single-chapter flag last; any mismatch falls through to false.
                if (this.hasMeditation == reportAnalysisModel.hasMeditation) {
                    if (this.focusAverage == reportAnalysisModel.focusAverage) {
                        if (Intrinsics.areEqual(this.meditationPercent, reportAnalysisModel.meditationPercent) && Intrinsics.areEqual(this.meditationMin, reportAnalysisModel.meditationMin) && Intrinsics.areEqual(this.lowAttentionChapter, reportAnalysisModel.lowAttentionChapter) && Intrinsics.areEqual(this.highAttentionPercent, reportAnalysisModel.highAttentionPercent)) {
                            if (this.singleChapter == reportAnalysisModel.singleChapter) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the read order in ReportAnalysisCreator; adding or moving a field
        // means changing both, or reads will shift onto the wrong values.
        parcel.writeInt(this.hasMeditation ? 1 : 0);
        parcel.writeInt(this.focusAverage);
        Integer meditationPercent = this.meditationPercent;
        if (meditationPercent != null) {
            parcel.writeInt(1);
            parcel.writeInt(meditationPercent.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer meditationMin = this.meditationMin;
        if (meditationMin != null) {
            parcel.writeInt(1);
            parcel.writeInt(meditationMin.intValue());
        } else {
            parcel.writeInt(0);
        }
        // Parcel.writeString accepts a null chapter by itself, so no separate presence int is
        // written for it.
        parcel.writeString(this.lowAttentionChapter);
        Integer highAttentionPercent = this.highAttentionPercent;
        if (highAttentionPercent != null) {
            parcel.writeInt(1);
            parcel.writeInt(highAttentionPercent.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.singleChapter ? 1 : 0);
    }
}
