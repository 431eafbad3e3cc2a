/*
 * Immutable description of one app version: name, numeric code, notes, download link, force flag,
 * checksum string, channel and ClientPlatform. It is Parcelable so it can pass between Android
 * components. writeToParcel writes the fields in one fixed order and Creator reads them back in
 * that same order. Adding, removing or reordering a field on one side without the other misreads
 * every later field. The platform is written as a presence int followed by its name.
 */
package preference.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class VersionModel implements Parcelable {
    /**
     * Android finds the reader through a public static field named exactly CREATOR, so this field
     * cannot be renamed.
     */
    public static final Parcelable.Creator<VersionModel> CREATOR = new Creator();

    public final String versionName;
    public final long versionCode;
    public final String versionNote;
    public final String downloadUrl;
    public final boolean forceUpdate;
    public final String md5;
    public final String channel;
    public final ClientPlatform type;

    public VersionModel(
            String versionName,
            long versionCode,
            String versionNote,
            String downloadUrl,
            boolean forceUpdate,
            String md5,
            String channel,
            ClientPlatform type) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.versionNote = versionNote;
        this.downloadUrl = downloadUrl;
        this.forceUpdate = forceUpdate;
        this.md5 = md5;
        this.channel = channel;
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel.writeString accepts null, and readString returns it, so null strings survive the
        // round trip.
        parcel.writeString(versionName);
        parcel.writeLong(versionCode);
        parcel.writeString(versionNote);
        parcel.writeString(downloadUrl);
        // The boolean goes out as an int, 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(forceUpdate ? 1 : 0);
        parcel.writeString(md5);
        parcel.writeString(channel);
        // presence flag followed by the enum name
        if (type != null) {
            parcel.writeInt(1);
            // The constant is written by name, not ordinal, so reordering ClientPlatform is
            // harmless. A name missing on the reading side makes valueOf throw
            // IllegalArgumentException.
            parcel.writeString(type.name());
        } else {
            parcel.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionModel)) {
            return false;
        }
        VersionModel other = (VersionModel) o;
        return Objects.equals(versionName, other.versionName)
                && versionCode == other.versionCode
                && Objects.equals(versionNote, other.versionNote)
                && Objects.equals(downloadUrl, other.downloadUrl)
                && forceUpdate == other.forceUpdate
                && Objects.equals(md5, other.md5)
                && Objects.equals(channel, other.channel)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(versionName);
        result = result * 31 + Long.hashCode(versionCode);
        result = result * 31 + Objects.hashCode(versionNote);
        result = result * 31 + Objects.hashCode(downloadUrl);
        result = result * 31 + (forceUpdate ? 1 : 0);
        result = result * 31 + Objects.hashCode(md5);
        result = result * 31 + Objects.hashCode(channel);
        // An enum's hashCode is the identity hash, so this result can differ between processes. It
        // suits in-memory maps only, not stored keys.
        result = result * 31 + Objects.hashCode(type);
        return result;
    }

    @Override
    public String toString() {
        return "VersionModel(versionName=" + versionName + ", versionCode=" + versionCode
                + ", versionNote=" + versionNote + ", downloadUrl=" + downloadUrl
                + ", forceUpdate=" + forceUpdate + ", md5=" + md5 + ", channel=" + channel
                + ", type=" + type + ")";
    }

    public static final class Creator implements Parcelable.Creator<VersionModel> {
        @Override
        public VersionModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads run in constructor parameter
            // order. That order must match the write order in writeToParcel, including the
            // platform flag being read before its name.
            return new VersionModel(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0 ? ClientPlatform.valueOf(parcel.readString()) : null);
        }

        @Override
        public VersionModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Parcel uses it when
            // unpacking arrays of this type.
            return new VersionModel[size];
        }
    }
}
