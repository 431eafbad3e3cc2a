/*
 * Immutable description of one animal-learning unit: its list of content entries, a name, a random
 * flag and a stage number. Equality and hashing cover all four fields and use the list's own
 * equals and hashCode, so two models match only when their content lists match element by element
 * in the same order.
 */
package app.learning.model;

import java.util.List;

/**
 * <pre>
 * 動物學習
 * </pre>
 */
public final class AnimalModel {
	public final List<AnimalContentModel> content;
	public final String name;
	public final boolean random;
	public final int stage;

	/**
	 * The list reference is assigned directly, so later changes made through that same reference
	 * show up in this model.
	 */
	public AnimalModel(List<AnimalContentModel> content, String name, boolean random, int stage) {
		b1.t.c.j.e(content, "content");
		b1.t.c.j.e(name, "name");
		this.content = content;
		this.name = name;
		this.random = random;
		this.stage = stage;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof AnimalModel) {
				AnimalModel other = (AnimalModel) any;
				if (b1.t.c.j.a(this.content, other.content) && b1.t.c.j.a(this.name, other.name) && this.random == other.random && this.stage == other.stage) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * The random flag adds 1 or 0 before the last multiply, and stage is added at the end.
	 */
	public int hashCode() {
		List<AnimalContentModel> contentValue = this.content;
		int result = (contentValue != null ? contentValue.hashCode() : 0) * 31;
		String nameValue = this.name;
		result = (result + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
		result += (this.random ? 1 : 0);
		result = result * 31 + this.stage;
		return result;
	}

	public String toString() {
		return "AnimalModel(content=" + this.content + ", name=" + this.name + ", random=" + this.random + ", stage=" + this.stage + ")";
	}
}
