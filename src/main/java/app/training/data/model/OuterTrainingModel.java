/*
 * Holds one entry in a course list: id, name, banner, subcategory, level, an optional grouping and
 * group name, and locked, editable and checked flags. Only checked can change after construction.
 * Since equals and hashCode include checked, toggling it changes the instance's hash and its
 * equality with copies.
 */
package app.training.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class OuterTrainingModel {
	public final String banner;
	public boolean checked;
	public final boolean editable;
	public final String groupName;
	public final long id;
	public final int level;
	public final boolean locked;
	public final String name;
	/**
	 * grouping is a nullable Integer, and groupName is never null-checked either.
	 */
	public final Integer grouping;
	public final int subcategory;

	/**
	 * The trailing mask controls whether the passed checked value is kept.
	 */
	public OuterTrainingModel(long id, String name, String banner, int subcategory, int level, Integer grouping, String groupName, boolean locked, boolean editable, boolean checked, int mask) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(banner, "banner");
		// When bit 512 is set, checked becomes the opposite of editable: mask 513 with editable
		// true gives checked false, whatever was passed. With mask 0 the passed value stays. No
		// other mask bit is read.
		checked = (mask & 512) != 0 ? !editable : checked;
		this.id = id;
		this.name = name;
		this.banner = banner;
		this.subcategory = subcategory;
		this.level = level;
		this.grouping = grouping;
		this.groupName = groupName;
		this.locked = locked;
		this.editable = editable;
		this.checked = checked;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof OuterTrainingModel) {
				OuterTrainingModel outerTrainingModel = (OuterTrainingModel) other;
				return this.id == outerTrainingModel.id && Intrinsics.areEqual(this.name, outerTrainingModel.name) && Intrinsics.areEqual(this.banner, outerTrainingModel.banner) && this.subcategory == outerTrainingModel.subcategory && this.level == outerTrainingModel.level && Intrinsics.areEqual(this.grouping, outerTrainingModel.grouping) && Intrinsics.areEqual(this.groupName, outerTrainingModel.groupName) && this.locked == outerTrainingModel.locked && this.editable == outerTrainingModel.editable && this.checked == outerTrainingModel.checked;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(this.id) * 31;
		result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
		// banner, subcategory and level fold in on one line, with the two ints added as is.
		result = (((result + (this.banner != null ? this.banner.hashCode() : 0)) * 31 + this.subcategory) * 31 + this.level) * 31;
		result = (result + (this.grouping != null ? this.grouping.hashCode() : 0)) * 31;
		result = (result + (this.groupName != null ? this.groupName.hashCode() : 0)) * 31;
		// Each boolean adds 1 or 0 before the next multiply by 31, with checked last.
		result = (result + (this.locked ? 1 : 0)) * 31;
		result = (result + (this.editable ? 1 : 0)) * 31;
		return result + (this.checked ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder m = new StringBuilder("OuterTrainingModel(id=");
		m.append(this.id);
		m.append(", name=");
		m.append(this.name);
		m.append(", banner=");
		m.append(this.banner);
		m.append(", subcategory=");
		m.append(this.subcategory);
		m.append(", level=");
		m.append(this.level);
		m.append(", grouping=");
		m.append(this.grouping);
		m.append(", groupName=");
		m.append(this.groupName);
		m.append(", locked=");
		m.append(this.locked);
		m.append(", editable=");
		m.append(this.editable);
		m.append(", checked=");
		m.append(this.checked);
		m.append(")");
		return m.toString();
	}
}
