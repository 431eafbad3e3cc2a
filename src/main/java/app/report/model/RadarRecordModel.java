/*
 * Parcelable value holding a record type, a summed score and an optional list of
 * DimensionRecordModel items. writeToParcel and RadarRecordCreator must agree on one field order:
 * type, score, a presence flag, then the list size and each item. Changing one side requires the
 * same change on the other.
 */
package app.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RadarRecordModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new RadarRecordModel.RadarRecordCreator();
    public final List<DimensionRecordModel> dimensionRecordList;
    public final int radarRecordType;
    public final int sumScore;

    public static final class RadarRecordCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            int radarRecordType = parcel.readInt();
            int sumScore = parcel.readInt();
            ArrayList<DimensionRecordModel> arrayList = null;
            // A zero flag means the list was null when written, so the result keeps a null list; a
            // present but empty list comes back as an empty ArrayList because a size of 0 skips
            // the loop.
            if (parcel.readInt() != 0) {
                int remaining = parcel.readInt();
                arrayList = new ArrayList<>(remaining);
                while (remaining != 0) {
                    // Each item consumes its own fields from the current parcel position, so items
                    // must be read in the order they were written.
                    arrayList.add((DimensionRecordModel) DimensionRecordModel.CREATOR.createFromParcel(parcel));
                    remaining--;
                }
            }
            return new RadarRecordModel(radarRecordType, sumScore, arrayList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RadarRecordModel[size];
        }
    }

    public RadarRecordModel(int radarRecordType, int sumScore, List<DimensionRecordModel> dimensionRecordList) {
        this.radarRecordType = radarRecordType;
        this.sumScore = sumScore;
        this.dimensionRecordList = dimensionRecordList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RadarRecordModel(radarRecordType=");
        builder.append(this.radarRecordType);
        builder.append(", sumScore=");
        builder.append(this.sumScore);
        builder.append(", dimensionRecordList=");
        builder.append(this.dimensionRecordList);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        // Computes (type*31 + score)*31 + list hash; for example, type 1, score 10 and a null list
        // give (31 + 10)*31 = 1271.
        int i = ((this.radarRecordType * 31) + this.sumScore) * 31;
        List<DimensionRecordModel> list = this.dimensionRecordList;
        return i + (list != null ? list.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RadarRecordModel) {
                RadarRecordModel radarRecordModel = (RadarRecordModel) obj;
                if (this.radarRecordType == radarRecordModel.radarRecordType && this.sumScore == radarRecordModel.sumScore && Intrinsics.areEqual(this.dimensionRecordList, radarRecordModel.dimensionRecordList)) {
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
        parcel.writeInt(this.radarRecordType);
        parcel.writeInt(this.sumScore);
        List<DimensionRecordModel> list = this.dimensionRecordList;
        if (list != null) {
            // For two items the parcel holds type, score, 1, 2, then the fields of the first item
            // and then the second.
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (DimensionRecordModel dimensionRecordModel : list) {
                dimensionRecordModel.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }
}
