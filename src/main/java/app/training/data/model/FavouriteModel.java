/*
 * Immutable value holder for a favourited item: a category and resource id, a display name and
 * banner, an optional duration and level, and a locked flag. The constructor rejects a null name
 * or banner. equals, hashCode and toString all use every field, so two instances match only when
 * all seven agree.
 */
package app.training.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteModel {
	public final int category;
	public final String banner;
	/**
	 * Duration and level are nullable boxes; a null equals only another null and adds 0 to the
	 * hash.
	 */
	public final Long duration;
	public final Integer level;
	public final boolean locked;
	public final long resourceId;
	public final String name;

	public FavouriteModel(int category, long resourceId, String name, String banner, Long duration, Integer level, boolean locked) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(banner, "banner");
		this.category = category;
		this.resourceId = resourceId;
		this.name = name;
		this.banner = banner;
		this.duration = duration;
		this.level = level;
		this.locked = locked;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof FavouriteModel) {
				FavouriteModel favouriteModel = (FavouriteModel) other;
				return this.category == favouriteModel.category && this.resourceId == favouriteModel.resourceId && Intrinsics.areEqual(this.name, favouriteModel.name) && Intrinsics.areEqual(this.banner, favouriteModel.banner) && Intrinsics.areEqual(this.duration, favouriteModel.duration) && Intrinsics.areEqual(this.level, favouriteModel.level) && this.locked == favouriteModel.locked;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Hashing starts from category and resourceId, then folds in each later field with
		// multiplier 31: category 2 with a resourceId hash of 5 gives (2*31+5)*31 = 2077 before
		// the name is added.
		int hashCode = Long.hashCode(this.resourceId);
		int result = (this.category * 31 + hashCode) * 31;
		result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
		result = (result + (this.banner != null ? this.banner.hashCode() : 0)) * 31;
		result = (result + (this.duration != null ? this.duration.hashCode() : 0)) * 31;
		result = (result + (this.level != null ? this.level.hashCode() : 0)) * 31;
		// The locked flag adds 1 or 0 after the last multiply.
		return result + (this.locked ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder m = new StringBuilder("FavouriteModel(category=");
		m.append(this.category);
		m.append(", resourceId=");
		m.append(this.resourceId);
		m.append(", name=");
		m.append(this.name);
		m.append(", banner=");
		m.append(this.banner);
		m.append(", duration=");
		m.append(this.duration);
		m.append(", level=");
		m.append(this.level);
		m.append(", locked=");
		m.append(this.locked);
		m.append(")");
		return m.toString();
	}
}
