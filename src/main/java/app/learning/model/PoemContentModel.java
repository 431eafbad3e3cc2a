/*
 * Immutable pair of one poem character and its spelling, compared and hashed by both strings.
 * PoemModel holds an ordered list of these for each poem.
 */
package app.learning.model;

/**
 * <pre>
 * 詩文導讀
 * </pre>
 */
public final class PoemContentModel {
	public final String character;
	public final String spelling;

	public PoemContentModel(String character, String spelling) {
		b1.t.c.j.e(character, "character");
		b1.t.c.j.e(spelling, "spelling");
		this.character = character;
		this.spelling = spelling;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof PoemContentModel) {
				PoemContentModel other = (PoemContentModel) any;
				if (b1.t.c.j.a(this.character, other.character) && b1.t.c.j.a(this.spelling, other.spelling)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * The character hash times 31 plus the spelling hash, with null fields counting as 0.
	 */
	public int hashCode() {
		String value = this.character;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.spelling;
		result += (value != null ? value.hashCode() : 0);
		return result;
	}

	public String toString() {
		return "PoemContentModel(character=" + this.character + ", spelling=" + this.spelling + ")";
	}
}
