/*
 * Holds one chart record in final fields so it can be passed between Android components as a
 * Parcelable. It carries duration and focus numbers, an optional title and progress text, two
 * PointF series, a list of section reports and one analysis model. writeToParcel lays the fields
 * out in a fixed order, and ChartRecordModelCreator reads them back in exactly that order, with
 * each list preceded by its length. equals and hashCode cover all thirteen fields, so two records
 * built from the same data compare equal and hash alike.
 */
package app.report.model;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import b1.t.c.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartRecordModel implements Parcelable {

  /**
   * Android finds this static field by name when rebuilding instances from a Parcel, so it must
   * stay public and static.
   */
  public static final Creator CREATOR = new ChartRecordModelCreator();

  /**
   * First point series; it goes into the parcel as a count followed by each PointF written with
   * writeParcelable.
   */
  public final List<PointF> classPointFs;

  /**
   * May be null; writeString and readString carry a null across a parcel round trip, and hashCode
   * treats it as 0.
   */
  public final String chartProgress;
  public final int focusSpeed;
  public final int focusStability;

  public final ReportAnalysisModel reportAnalysisModel;

  public final String chartTitle;
  public final int section;

  /**
   * Parceled inline, element by element, with no per-element null marker, so no element may be
   * null when writeToParcel runs.
   */
  public final List<SectionReportModel> sectionReportList;
  public final int mode;

  /**
   * Second point series, parceled the same way as classPointFs and read back right after it.
   */
  public final List<PointF> studentPointFs;
  public final float totalDuration;
  public final boolean isMeditation;
  public final int focusAverage;

  /**
   * The three lists are stored by reference, not copied, so later changes to a caller's list show
   * up here and in equals and hashCode. Casting the wildcard lists to List<PointF> is an unchecked
   * cast that only changes the static type.
   */
  public ChartRecordModel(float totalDuration, int focusStability, int focusAverage, int focusSpeed, int mode,
      int section, String chartTitle, String chartProgress, List<? extends PointF> classPointFs,
      List<? extends PointF> studentPointFs, List<SectionReportModel> sectionReportList,
      ReportAnalysisModel reportAnalysisModel, boolean isMeditation) {
    j.e(classPointFs, "classPointFs");
    j.e(studentPointFs, "studentPointFs");
    j.e(sectionReportList, "sectionReportList");
    j.e(reportAnalysisModel, "reportAnalysisModel");
    this.totalDuration = totalDuration;
    this.focusStability = focusStability;
    this.focusAverage = focusAverage;
    this.focusSpeed = focusSpeed;
    this.mode = mode;
    this.section = section;
    this.chartTitle = chartTitle;
    this.chartProgress = chartProgress;
    this.classPointFs = (List<PointF>) classPointFs;
    this.studentPointFs = (List<PointF>) studentPointFs;
    this.sectionReportList = sectionReportList;
    this.reportAnalysisModel = reportAnalysisModel;
    this.isMeditation = isMeditation;
  }

  /**
   * Zero means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Default-argument variant. Bit 64 replaces chartTitle with null, bit 128 replaces chartProgress
   * with null and bit 4096 forces isMeditation to false. For example, mask 4160 (64 + 4096)
   * applies both of those; other bits change
   * nothing passed on.
   */
  public ChartRecordModel(float totalDuration, int focusStability, int focusAverage, int focusSpeed, int mode, int section, String chartTitle, String chartProgress, List classPointFs, List studentPointFs, List sectionReportList, ReportAnalysisModel reportAnalysisModel, boolean isMeditation, int mask) {
    // chartProgress is forwarded unless bit 128 is set, in which case the full constructor receives null
    this(totalDuration, focusStability, focusAverage, focusSpeed, mode, section, (mask & 64) != 0 ? null : chartTitle, (mask & 128) != 0 ? null : chartProgress, classPointFs, studentPointFs, sectionReportList, reportAnalysisModel, (mask & 4096) != 0 ? false : isMeditation);
    int chartProgressMask = mask & 128;
  }

  /**
   * totalDuration is compared with Float.compare rather than ==, so NaN equals NaN but 0.0f and
   * -0.0f are unequal. This matches the floatToIntBits value used in hashCode, which keeps equal
   * objects hashing alike.
   */
  @Override
  public boolean equals(final Object o) {
    if (this != o) {
      if (o instanceof ChartRecordModel) {
        final ChartRecordModel chartRecordModel = (ChartRecordModel) o;
        if ((Float.compare(this.totalDuration, chartRecordModel.totalDuration) == 0)
            && this.focusStability == chartRecordModel.focusStability
            && this.focusAverage == chartRecordModel.focusAverage
            && this.focusSpeed == chartRecordModel.focusSpeed
            && this.mode == chartRecordModel.mode
            && this.section == chartRecordModel.section
            && j.a(this.chartTitle, chartRecordModel.chartTitle)
            && j.a(this.chartProgress, chartRecordModel.chartProgress)
            && j.a(this.classPointFs, chartRecordModel.classPointFs)
            && j.a(this.studentPointFs, chartRecordModel.studentPointFs)
            && j.a(this.sectionReportList, chartRecordModel.sectionReportList)
            && j.a(this.reportAnalysisModel, chartRecordModel.reportAnalysisModel)
            && this.isMeditation == chartRecordModel.isMeditation) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // floatToIntBits gives 0.0f and -0.0f different bits, in line with the Float.compare test in
    // equals.
    int floatToIntBits = Float.floatToIntBits(this.totalDuration);
    final int focusStability = this.focusStability;
    final int focusAverage = this.focusAverage;
    final int focusSpeed = this.focusSpeed;
    final int mode = this.mode, section = this.section;
    final String chartTitle = this.chartTitle;
    int titleHash;
    if (chartTitle != null) {
      titleHash = chartTitle.hashCode();
    } else {
      titleHash = 0;
    }
    final String chartProgress = this.chartProgress;
    int progressHash;
    if (chartProgress != null) {
      progressHash = chartProgress.hashCode();
    } else {
      progressHash = 0;
    }
    final List<PointF> classPointFs = this.classPointFs;
    int classHash;
    if (classPointFs != null) {
      classHash = classPointFs.hashCode();
    } else {
      classHash = 0;
    }
    final List<PointF> studentPointFs = this.studentPointFs;
    int studentHash;
    if (studentPointFs != null) {
      studentHash = studentPointFs.hashCode();
    } else {
      studentHash = 0;
    }
    final List<SectionReportModel> sectionReportList = this.sectionReportList;
    int sectionHash;
    if (sectionReportList != null) {
      sectionHash = sectionReportList.hashCode();
    } else {
      sectionHash = 0;
    }
    final ReportAnalysisModel reportAnalysisModel = this.reportAnalysisModel;
    int analysisHash;
    if (reportAnalysisModel != null) {
      analysisHash = reportAnalysisModel.hashCode();
    } else {
      analysisHash = 0;
    }
    final boolean isMeditation = this.isMeditation;
    // meditationHash ends as 1 when isMeditation is true and 0 when it is false.
    int meditationHash = 1;
    if (!isMeditation) {
      meditationHash = (isMeditation ? 1 : 0);
    }
    // Fields are folded with multiplier 31 in declaration order, and int overflow simply wraps.
    // Worked case: totalDuration 0.0f, every int 0, every object null and isMeditation true give 0
    // at every step except the last, so the result is 1.
    return (((((((((((floatToIntBits * 31 + focusStability) * 31 + focusAverage) * 31 + focusSpeed) * 31 + mode) * 31 + section) * 31 + titleHash) * 31 + progressHash)
        * 31 + classHash) * 31 + studentHash) * 31 + sectionHash) * 31 + analysisHash) * 31 + meditationHash;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("ChartRecordModel(totalDuration=");
    builder.append(this.totalDuration);
    builder.append(", focusStability=");
    builder.append(this.focusStability);
    builder.append(", focusAverage=");
    builder.append(this.focusAverage);
    builder.append(", focusSpeed=");
    builder.append(this.focusSpeed);
    builder.append(", mode=");
    builder.append(this.mode);
    builder.append(", section=");
    builder.append(this.section);
    builder.append(", chartTitle=");
    builder.append(this.chartTitle);
    builder.append(", chartProgress=");
    builder.append(this.chartProgress);
    builder.append(", classPointFs=");
    builder.append(this.classPointFs);
    builder.append(", studentPointFs=");
    builder.append(this.studentPointFs);
    builder.append(", sectionReportList=");
    builder.append(this.sectionReportList);
    builder.append(", reportAnalysisModel=");
    builder.append(this.reportAnalysisModel);
    builder.append(", isMeditation=");
    builder.append(this.isMeditation);
    builder.append(")");
    return builder.toString();
  }

  /**
   * This write order is the parcel layout; any change here must be mirrored step for step in
   * ChartRecordModelCreator.createFromParcel, or every later field is misread.
   */
  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    j.e(parcel, "parcel");
    parcel.writeFloat(this.totalDuration);
    parcel.writeInt(this.focusStability);
    parcel.writeInt(this.focusAverage);
    parcel.writeInt(this.focusSpeed);
    parcel.writeInt(this.mode);
    parcel.writeInt(this.section);
    parcel.writeString(this.chartTitle);
    parcel.writeString(this.chartProgress);
    // Each list is written as its size followed by its elements. For example, two class points
    // produce the int 2 and then two Parcelable entries.
    final Iterator<PointF> iterator = this.classPointFs.iterator();
    int size = this.classPointFs.size();
    parcel.writeInt(size);
    while (iterator.hasNext()) {
      // writeParcelable records the object's class name before its data, so readParcelable can
      // locate the PointF creator on the other side.
      parcel.writeParcelable((Parcelable) iterator.next(), flags);
    }
    final Iterator<PointF> iterator2 = this.studentPointFs.iterator();
    int size2 = this.studentPointFs.size();
    parcel.writeInt(size2);
    while (iterator2.hasNext()) {
      parcel.writeParcelable((Parcelable) iterator2.next(), flags);
    }
    final Iterator<SectionReportModel> iterator3 = this.sectionReportList.iterator();
    int size3 = this.sectionReportList.size();
    parcel.writeInt(size3);
    while (iterator3.hasNext()) {
      // Section reports are written inline with no class name, which is why the reader calls
      // SectionReportModel.CREATOR directly instead of readParcelable.
      iterator3.next().writeToParcel(parcel, 0);
    }
    // Written inline with no presence flag, so reportAnalysisModel must be non-null here; the
    // reader always expects its data at this position.
    this.reportAnalysisModel.writeToParcel(parcel, 0);
    // The boolean goes out as the int 1 or 0, and the reader turns it back with readInt() != 0.
    parcel.writeInt((int) (this.isMeditation ? 1 : 0));
  }

  /**
   * Rebuilds ChartRecordModel from the layout that writeToParcel produces, and builds arrays for
   * the Parcelable contract.
   */
  public static final class ChartRecordModelCreator implements Creator<ChartRecordModel> {
    @Override
    public final ChartRecordModel createFromParcel(Parcel in) {
      j.e(in, "in");
      final float totalDuration = in.readFloat();
      final int focusStability = in.readInt();
      final int focusAverage = in.readInt();
      final int focusSpeed = in.readInt();
      final int mode = in.readInt();
      final int section = in.readInt();
      final String chartTitle = in.readString();
      final String chartProgress = in.readString();
      int classCount = in.readInt();
      // Pre-sized with the count read just before, so adding the elements does not grow the array.
      final ArrayList classPointFs = new ArrayList(classCount);
      while (classCount != 0) {
        // ChartRecordModel's class loader is used to resolve the class name that writeParcelable
        // stored.
        classPointFs.add((PointF) in.readParcelable(ChartRecordModel.class.getClassLoader()));
        --classCount;
      }
      int studentCount = in.readInt();
      final ArrayList studentPointFs = new ArrayList(studentCount);
      while (studentCount != 0) {
        studentPointFs.add((PointF) in.readParcelable(ChartRecordModel.class.getClassLoader()));
        --studentCount;
      }
      int sectionCount = in.readInt();
      final ArrayList sectionReportList = new ArrayList(sectionCount);
      while (sectionCount != 0) {
        // Read inline through the creator to match the writer's direct writeToParcel call; the
        // count says how many records follow.
        sectionReportList.add((SectionReportModel) SectionReportModel.CREATOR.createFromParcel(in));
        --sectionCount;
      }
      // Java evaluates arguments left to right, so the analysis model is read before the final int
      // for isMeditation, which matches the write order. Moving the readInt earlier in the
      // argument list would shift the parcel and corrupt both values.
      return new ChartRecordModel(totalDuration, focusStability, focusAverage, focusSpeed, mode, section, chartTitle, chartProgress, classPointFs, studentPointFs, sectionReportList, (ReportAnalysisModel) ReportAnalysisModel.CREATOR.createFromParcel(in), in.readInt() != 0);
    }

    @Override
    public final ChartRecordModel[] newArray(final int size) {
      return new ChartRecordModel[size];
    }
  }
}
