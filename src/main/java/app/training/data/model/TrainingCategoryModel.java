/*
 * Immutable triple of a category number, a non-null label and an int named special, compared and
 * hashed on all three.
 */
package app.training.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingCategoryModel {
	public final int category;
	public final String label;
	public final int special;

	public TrainingCategoryModel(int category, String label, int special) {
		Intrinsics.checkNotNullParameter(label, "label");
		this.category = category;
		this.label = label;
		this.special = special;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof TrainingCategoryModel) {
				TrainingCategoryModel trainingCategoryModel = (TrainingCategoryModel) other;
				return this.category == trainingCategoryModel.category && Intrinsics.areEqual(this.label, trainingCategoryModel.label) && this.special == trainingCategoryModel.special;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Worked hash: category 2, a label hash of 10 and special 1 give ((2*31+10)*31)+1 = 2233.
		int result = this.category * 31;
		String label = this.label;
		return ((result + (label != null ? label.hashCode() : 0)) * 31) + this.special;
	}

	@Override
	public String toString() {
		StringBuilder m = new StringBuilder("TrainingCategoryModel(category=");
		m.append(this.category);
		m.append(", label=");
		m.append(this.label);
		m.append(", special=");
		m.append(this.special);
		m.append(")");
		return m.toString();
	}
}
