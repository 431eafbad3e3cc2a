/*
 * Immutable record for one pre-class training item: id, display name and banner, group number and
 * name, video and audio URLs, category, duration, a local index string and a level.
 * PreClassTraining uses it as the element type of both of its lists. The constructor rejects a
 * null name, banner, videoUrl, audioUrl or localIndex; groupName is the only field left unchecked.
 * equals, hashCode and toString cover all eleven fields.
 */
package app.training.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class PreTrainingModel {
	public final String audioUrl;
	public final String banner;
	public final int categoryId;
	public final int duration;
	/**
	 * Here grouping is a plain int, so unlike OuterTrainingModel's nullable Integer it always has
	 * a value.
	 */
	public final int grouping;
	public final String groupName;
	public final long id;
	public final String localIndex;
	public final int level;
	public final String name;
	public final String videoUrl;

	public PreTrainingModel(long id, String name, String banner, int grouping, String groupName, String videoUrl, String audioUrl, int categoryId, int duration, String localIndex, int level) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(banner, "banner");
		Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
		Intrinsics.checkNotNullParameter(audioUrl, "audioUrl");
		Intrinsics.checkNotNullParameter(localIndex, "localIndex");
		this.id = id;
		this.name = name;
		this.banner = banner;
		this.grouping = grouping;
		this.groupName = groupName;
		this.videoUrl = videoUrl;
		this.audioUrl = audioUrl;
		this.categoryId = categoryId;
		this.duration = duration;
		this.localIndex = localIndex;
		this.level = level;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PreTrainingModel) {
				PreTrainingModel preTrainingModel = (PreTrainingModel) other;
				// Fields are compared left to right, starting with the primitive id, and
				// evaluation stops at the first one that differs.
				return this.id == preTrainingModel.id && Intrinsics.areEqual(this.name, preTrainingModel.name) && Intrinsics.areEqual(this.banner, preTrainingModel.banner) && this.grouping == preTrainingModel.grouping && Intrinsics.areEqual(this.groupName, preTrainingModel.groupName) && Intrinsics.areEqual(this.videoUrl, preTrainingModel.videoUrl) && Intrinsics.areEqual(this.audioUrl, preTrainingModel.audioUrl) && this.categoryId == preTrainingModel.categoryId && this.duration == preTrainingModel.duration && Intrinsics.areEqual(this.localIndex, preTrainingModel.localIndex) && this.level == preTrainingModel.level;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = Long.hashCode(this.id) * 31;
		result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
		// The int fields grouping, categoryId, duration and level are added directly between
		// multiplies.
		result = ((result + (this.banner != null ? this.banner.hashCode() : 0)) * 31 + this.grouping) * 31;
		result = (result + (this.groupName != null ? this.groupName.hashCode() : 0)) * 31;
		result = (result + (this.videoUrl != null ? this.videoUrl.hashCode() : 0)) * 31;
		result = (((result + (this.audioUrl != null ? this.audioUrl.hashCode() : 0)) * 31 + this.categoryId) * 31 + this.duration) * 31;
		// level is added after the final multiply, so it adds its value unscaled: level 3 adds
		// exactly 3.
		return (result + (this.localIndex != null ? this.localIndex.hashCode() : 0)) * 31 + this.level;
	}

	@Override
	public String toString() {
		StringBuilder m = new StringBuilder("PreTrainingModel(id=");
		m.append(this.id);
		m.append(", name=");
		m.append(this.name);
		m.append(", banner=");
		m.append(this.banner);
		m.append(", grouping=");
		m.append(this.grouping);
		m.append(", groupName=");
		m.append(this.groupName);
		m.append(", videoUrl=");
		m.append(this.videoUrl);
		m.append(", audioUrl=");
		m.append(this.audioUrl);
		m.append(", categoryId=");
		m.append(this.categoryId);
		m.append(", duration=");
		m.append(this.duration);
		m.append(", localIndex=");
		m.append(this.localIndex);
		m.append(", level=");
		m.append(this.level);
		m.append(")");
		return m.toString();
	}
}
