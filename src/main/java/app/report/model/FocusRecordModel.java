/*
 * Parcelable card model that pairs fixed integer values (type, name, backgrounds and icons with
 * grey variants) with mutable state: a selected flag, a score and optional chart and radar
 * records. writeToParcel writes the ints in constructor order, then each optional record behind a
 * 1 or 0 presence flag, and FocusRecordModelCreator reads them back in the same order. There is no
 * equals or hashCode override, so instances compare by identity.
 */
package app.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import b1.t.c.j;

public final class FocusRecordModel implements Parcelable {

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel.
   */
  public static final Creator CREATOR = new FocusRecordModelCreator();

  /**
   * Non-final and nullable; it is parceled behind a presence flag so null survives a round trip.
   */
  public RadarRecordModel analysisSummary;

  /**
   * Nullable in the same way as analysisSummary, and written before it.
   */
  public ChartRecordModel chartRecord;
  /**
   * selected and score can be changed after construction; they go into the parcel as plain ints.
   */
  public boolean selected;
  public final int greyIconRes;
  public final int iconRes;
  public final int backgroundRes;
  public final int greyBackgroundRes;
  public final int cardName;
  public int score;
  public final int cardType;

  public FocusRecordModel(int cardType, int cardName, int backgroundRes, int greyBackgroundRes, int iconRes, int greyIconRes,
      boolean selected, int score, ChartRecordModel chartRecord,
      RadarRecordModel analysisSummary) {
    this.cardType = cardType;
    this.cardName = cardName;
    this.backgroundRes = backgroundRes;
    this.greyBackgroundRes = greyBackgroundRes;
    this.iconRes = iconRes;
    this.greyIconRes = greyIconRes;
    this.selected = selected;
    this.score = score;
    this.chartRecord = chartRecord;
    this.analysisSummary = analysisSummary;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Default-argument variant. Bit 64 sets selected to false, 128 sets score to 0, 256 drops
   * chartRecord and 512 drops analysisSummary. Mask 960 applies all four.
   */
  public FocusRecordModel(int cardType, int cardName, int backgroundRes, int greyBackgroundRes, int iconRes, int greyIconRes, boolean selected, int score, ChartRecordModel chartRecordModel, RadarRecordModel radarRecordModel, int mask) {
    // Mask bits other than 64, 128, 256 and 512 have no effect, so mask 0 passes every argument
    // through unchanged.
    this(cardType, cardName, backgroundRes, greyBackgroundRes, iconRes, greyIconRes, (mask & 64) != 0 ? false : selected, (mask & 128) != 0 ? 0 : score, (mask & 256) != 0 ? null : chartRecordModel, (mask & 512) != 0 ? null : radarRecordModel);
  }

  /**
   * The order of these writes is the parcel layout that createFromParcel depends on.
   */
  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    j.e(parcel, "parcel");
    parcel.writeInt(this.cardType);
    parcel.writeInt(this.cardName);
    parcel.writeInt(this.backgroundRes);
    parcel.writeInt(this.greyBackgroundRes);
    parcel.writeInt(this.iconRes);
    parcel.writeInt(this.greyIconRes);
    // The boolean is stored as the int 1 or 0 and decoded with readInt() != 0.
    parcel.writeInt((int) (this.selected ? 1 : 0));
    parcel.writeInt(this.score);
    final ChartRecordModel chartRecord = this.chartRecord;
    // A present chart writes the flag 1 and then its own fields through
    // ChartRecordModel.writeToParcel; null writes only 0.
    if (chartRecord != null) {
      parcel.writeInt(1);
      chartRecord.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
    final RadarRecordModel analysisSummary = this.analysisSummary;
    // Same presence-flag scheme for the radar record, which is delegated to
    // RadarRecordModel.writeToParcel.
    if (analysisSummary != null) {
      parcel.writeInt(1);
      analysisSummary.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }
  }

  public static final class FocusRecordModelCreator implements Creator<FocusRecordModel> {
    @Override
    public final FocusRecordModel createFromParcel(Parcel in) {
      j.e(in, "in");
      // Java evaluates arguments left to right, so the six ints, the selected flag, the score, and
      // then each presence flag and its record are read in write order. Each nested creator runs
      // only when its flag is nonzero; otherwise that argument is null.
      return new FocusRecordModel(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0, in.readInt(), (in.readInt() != 0) ? (ChartRecordModel) ChartRecordModel.CREATOR.createFromParcel(in) : null, (in.readInt() != 0) ? (RadarRecordModel) RadarRecordModel.CREATOR.createFromParcel(in) : null);
    }

    @Override
    public final FocusRecordModel[] newArray(final int size) {
      return new FocusRecordModel[size];
    }
  }
}
