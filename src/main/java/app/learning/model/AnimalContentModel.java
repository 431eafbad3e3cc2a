/*
 * Immutable value holder for one content entry: an integer index plus four strings, two names and
 * two URLs. Instances compare and hash by all five fields. Two entries built from the same data
 * are therefore interchangeable as map keys or list elements, and toString lists every field.
 */
package app.learning.model;

/**
 * <pre>
 * 單元內容 Model
 * </pre>
 */
public final class AnimalContentModel {
	public final int index;
	public final String symbolName;
	public final String symbolUrl;
	public final String animalName;
	public final String animalUrl;

	/**
	 * Each string argument is handed to j.e with its parameter name before any field is set; index
	 * is stored unchecked, so negative values are accepted.
	 */
	public AnimalContentModel(int index, String symbolName, String symbolUrl, String animalName, String animalUrl) {
		b1.t.c.j.e(symbolName, "symbolName");
		b1.t.c.j.e(symbolUrl, "symbolUrl");
		b1.t.c.j.e(animalName, "animalName");
		b1.t.c.j.e(animalUrl, "animalUrl");
		this.index = index;
		this.symbolName = symbolName;
		this.symbolUrl = symbolUrl;
		this.animalName = animalName;
		this.animalUrl = animalUrl;
	}

	/**
	 * Identity shortcut first, then a field-by-field match: index is compared with ==, and the
	 * four strings through j.a.
	 */
	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof AnimalContentModel) {
				AnimalContentModel other = (AnimalContentModel) any;
				if (this.index == other.index && b1.t.c.j.a(this.symbolName, other.symbolName) && b1.t.c.j.a(this.symbolUrl, other.symbolUrl) && b1.t.c.j.a(this.animalName, other.animalName) && b1.t.c.j.a(this.animalUrl, other.animalUrl)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Polynomial with multiplier 31 over index, symbolName, symbolUrl, animalName and animalUrl in
	 * that order, where a null string counts as 0. For index 1 with all strings null: 31, 961,
	 * 29791, then 923521.
	 */
	public int hashCode() {
		int result = this.index;
		String value = this.symbolName;
		int animalUrlHash = 0;
		int result2 = 31 * result + (value != null ? value.hashCode() : 0);
		value = this.symbolUrl;
		result = 31 * result2 + (value != null ? value.hashCode() : 0);
		value = this.animalName;
		result2 = 31 * result + (value != null ? value.hashCode() : 0);
		value = this.animalUrl;
		if (value != null) {
			animalUrlHash = value.hashCode();
		}

		result = result2 * 31 + animalUrlHash;
		return result;
	}

	public String toString() {
		return "AnimalContentModel(index=" + this.index + ", symbolName=" + this.symbolName + ", symbolUrl=" + this.symbolUrl + ", animalName=" + this.animalName + ", animalUrl=" + this.animalUrl + ")";
	}
}
