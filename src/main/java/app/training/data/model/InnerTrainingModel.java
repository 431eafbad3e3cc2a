/*
 * Describes one training course with its chapters and lets Android components pass it around as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and ParcelCreator.createFromParcel
 * reads them back in exactly that order, so the two methods must change together.
 * getFirstResourceUrl scans the first chapter's resources for one of type 2. courseType,
 * localIndex, duration and webUrl can be reassigned after construction, while the other fields
 * stay fixed.
 */
package app.training.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.training.data.model.Chapter;
import tech.velvivan.jalrivia.training.data.model.Resource;

public final class InnerTrainingModel implements Parcelable {
	/**
	 * Creator the platform calls to rebuild instances from a Parcel; it delegates to
	 * ParcelCreator.
	 */
	public static final Parcelable.Creator CREATOR = new ParcelCreator();
	public final String banner;
	public final String brief;
	public final List<Chapter> chapters;
	/**
	 * Because equals and hashCode read these mutable fields, reassigning one changes the hash of
	 * an instance already stored in a hash-based collection.
	 */
	public CourseType courseType;
	public final boolean favourite;
	public final long id;
	public final String intro;
	public String localIndex;
	public final String name;
	public int duration;
	/**
	 * webUrl is the only String field the constructor lets be null; Parcel.writeString and
	 * readString carry a null through.
	 */
	public String webUrl;

	public static final class ParcelCreator implements android.os.Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			long id = in.readLong();
			String name = in.readString();
			String banner = in.readString();
			String intro = in.readString();
			String brief = in.readString();
			// The count written before the chapters sizes the list and bounds the loop: a count of
			// 3 reads exactly three Chapter records before moving on to localIndex. A negative
			// count makes the ArrayList constructor throw.
			int chapterCount = in.readInt();
			ArrayList<Chapter> chapters = new ArrayList<>(chapterCount);
			while (chapterCount != 0) {
				chapters.add((Chapter) Chapter.CREATOR.createFromParcel(in));
				chapterCount--;
			}
			// The remaining arguments are read in parcel order: localIndex, duration, course type
			// by constant name, webUrl, then an int where any nonzero value means favourite.
			// valueOf throws if the stored name matches no CourseType constant.
			return new InnerTrainingModel(id, name, banner, intro, brief, chapters, in.readString(), in.readInt(), CourseType.valueOf(in.readString()), in.readString(), in.readInt() != 0);
		}

		@Override
		public final Object[] newArray(int size) {
			return new InnerTrainingModel[size];
		}
	}

	/**
	 * Every parameter except webUrl is checked for null; the chapters list is stored as passed.
	 */
	public InnerTrainingModel(long id, String name, String banner, String intro, String brief, List<Chapter> chapters, String localIndex, int duration, CourseType courseType, String webUrl, boolean favourite) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(banner, "banner");
		Intrinsics.checkNotNullParameter(intro, "intro");
		Intrinsics.checkNotNullParameter(brief, "brief");
		Intrinsics.checkNotNullParameter(chapters, "chapters");
		Intrinsics.checkNotNullParameter(localIndex, "localIndex");
		Intrinsics.checkNotNullParameter(courseType, "courseType");
		this.id = id;
		this.name = name;
		this.banner = banner;
		this.intro = intro;
		this.brief = brief;
		this.chapters = chapters;
		this.localIndex = localIndex;
		this.duration = duration;
		this.courseType = courseType;
		this.webUrl = webUrl;
		this.favourite = favourite;
	}

	// URL of the first resource of type 2 in the first chapter, or null.
	public final String getFirstResourceUrl() {
		Object obj;
		// An empty chapter list returns null at once instead of indexing chapter 0.
		if (!this.chapters.isEmpty()) {
			Iterator<Resource> it = this.chapters.get(0).getResources().iterator();
			while (true) {
				if (!it.hasNext()) {
					obj = null;
					break;
				}
				obj = it.next();
				// The loop stops at the first match, so later type-2 resources are ignored; when
				// nothing matches, obj ends as null and the method returns null.
				if (((Resource) obj).getType() == 2) {
					break;
				}
			}
			Resource resource = (Resource) obj;
			if (resource != null) {
				return resource.getUrl();
			}
			return null;
		}
		return null;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no special objects such as file descriptors are written.
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof InnerTrainingModel) {
				InnerTrainingModel innerTrainingModel = (InnerTrainingModel) other;
				// Chapters compare element by element and in order through List equality.
				return this.id == innerTrainingModel.id && Intrinsics.areEqual(this.name, innerTrainingModel.name) && Intrinsics.areEqual(this.banner, innerTrainingModel.banner) && Intrinsics.areEqual(this.intro, innerTrainingModel.intro) && Intrinsics.areEqual(this.brief, innerTrainingModel.brief) && Intrinsics.areEqual(this.chapters, innerTrainingModel.chapters) && Intrinsics.areEqual(this.localIndex, innerTrainingModel.localIndex) && this.duration == innerTrainingModel.duration && Intrinsics.areEqual(this.courseType, innerTrainingModel.courseType) && Intrinsics.areEqual(this.webUrl, innerTrainingModel.webUrl) && this.favourite == innerTrainingModel.favourite;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(this.id) * 31;
		result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
		result = (result + (this.banner != null ? this.banner.hashCode() : 0)) * 31;
		result = (result + (this.intro != null ? this.intro.hashCode() : 0)) * 31;
		result = (result + (this.brief != null ? this.brief.hashCode() : 0)) * 31;
		result = (result + (this.chapters != null ? this.chapters.hashCode() : 0)) * 31;
		// localIndex and the primitive duration fold in on one line, with duration added as is.
		result = ((result + (this.localIndex != null ? this.localIndex.hashCode() : 0)) * 31 + this.duration) * 31;
		result = (result + (this.courseType != null ? this.courseType.hashCode() : 0)) * 31;
		result = (result + (this.webUrl != null ? this.webUrl.hashCode() : 0)) * 31;
		return result + (this.favourite ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder m = new StringBuilder("InnerTrainingModel(id=");
		m.append(this.id);
		m.append(", name=");
		m.append(this.name);
		m.append(", banner=");
		m.append(this.banner);
		m.append(", intro=");
		m.append(this.intro);
		m.append(", brief=");
		m.append(this.brief);
		m.append(", chapters=");
		m.append(this.chapters);
		m.append(", localIndex=");
		m.append(this.localIndex);
		m.append(", duration=");
		m.append(this.duration);
		m.append(", courseType=");
		m.append(this.courseType);
		m.append(", webUrl=");
		m.append(this.webUrl);
		m.append(", favourite=");
		m.append(this.favourite);
		m.append(")");
		return m.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeLong(this.id);
		parcel.writeString(this.name);
		parcel.writeString(this.banner);
		parcel.writeString(this.intro);
		parcel.writeString(this.brief);
		List<Chapter> list = this.chapters;
		// The size goes first so the reader knows how many Chapter records follow; each chapter
		// writes itself with flags 0.
		parcel.writeInt(list.size());
		for (Chapter chapter : list) {
			chapter.writeToParcel(parcel, 0);
		}
		parcel.writeString(this.localIndex);
		parcel.writeInt(this.duration);
		// The course type is stored by name rather than ordinal, so reordering CourseType keeps
		// parcels readable but renaming a constant does not.
		parcel.writeString(this.courseType.name());
		parcel.writeString(this.webUrl);
		// Written as 1 or 0; the reader accepts any nonzero int as true.
		parcel.writeInt(this.favourite ? 1 : 0);
	}
}
