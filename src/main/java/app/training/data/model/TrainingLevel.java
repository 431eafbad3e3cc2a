/*
 * Enumerates training levels, each with a numeric id, a display label and a color resource; every
 * level from ADVANCED up shares training_level_4. The ids are not consecutive (1 to 5, then 10, 13
 * and 16), so Companion.fromId looks them up by value instead of by position.
 */
package app.training.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tech.velvivan.jalrivia.full.R;

public enum TrainingLevel {
	PRIMARY(1, "入门", R.color.training_level_1),
	JUNIOR(2, "初级", R.color.training_level_2),
	MIDDLE(3, "中级", R.color.training_level_3),
	ADVANCED(4, "高级", R.color.training_level_4),
	CRAZY(5, "专业", R.color.training_level_4),
	PEAK(10, "巅峰", R.color.training_level_4),
	MASTER(13, "大师", R.color.training_level_4),
	KING(16, "王者", R.color.training_level_4);
	
	public static final Companion Companion = new Companion(null);
	public final int colorRes;
	public final String label;
	public final int levelId;

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}

		/**
		 * Linear scan over values(). A null id becomes -1, which matches no level, so a null or an
		 * unknown id such as 6 returns null.
		 */
		public final TrainingLevel fromId(Integer id) {
			for (TrainingLevel level : TrainingLevel.values()) {
				if (level.levelId == (id != null ? id.intValue() : -1)) {
					return level;
				}
			}
			return null;
		}
	}

	// Bit 4 of the mask selects the default color.
	TrainingLevel(int levelId, String label, int color, int mask) {
		// Mask 4, or any mask with that bit set such as 5, replaces the given color with
		// training_level_4; mask 0 keeps it.
		if ((mask & 4) != 0) {
			color = R.color.training_level_4;
		}
		this.levelId = levelId;
		this.label = label;
		this.colorRes = color;
	}

	/**
	 * Every listed constant uses this three-argument constructor.
	 */
	TrainingLevel(int levelId, String label, int color) {
		this.levelId = levelId;
		this.label = label;
		this.colorRes = color;
	}
}
