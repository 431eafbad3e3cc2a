/*
 * Immutable jigsaw unit: a stage number, a name, an image URL, and row and column counts. Equality
 * and hashing use all five fields, so units that differ only in grid shape are distinct.
 */
package app.learning.model;

/**
 * <pre>
 * 單元 Model
 * </pre>
 */
public final class JigsawContentModel {
	public final int stage;
	public final String name;
	public final String bitmapUrl;
	public final int row;
	public final int column;

	/**
	 * Only the two strings go through j.e; stage, row and column are stored as given with no range
	 * check, so zero or negative sizes are accepted here.
	 */
	public JigsawContentModel(int stage, String name, String bitmapUrl, int row, int column) {
		b1.t.c.j.e(name, "name");
		b1.t.c.j.e(bitmapUrl, "bitmapUrl");
		this.stage = stage;
		this.name = name;
		this.bitmapUrl = bitmapUrl;
		this.row = row;
		this.column = column;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof JigsawContentModel) {
				JigsawContentModel other = (JigsawContentModel) any;
				if (this.stage == other.stage && b1.t.c.j.a(this.name, other.name) && b1.t.c.j.a(this.bitmapUrl, other.bitmapUrl) && this.row == other.row && this.column == other.column) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Folds stage, name, bitmapUrl, row and column in that order with multiplier 31. For stage 1,
	 * null strings, row 2 and column 3: 31, 961, 29791, then (29791+2)·31 = 923583, plus 3 gives
	 * 923586.
	 */
	public int hashCode() {
		int result = this.stage * 31;
		String value = this.name;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		value = this.bitmapUrl;
		result = (result + (value != null ? value.hashCode() : 0)) * 31;
		result = (result + this.row) * 31;
		result += this.column;
		return result;
	}

	public String toString() {
		return "JigsawContentModel(stage=" + this.stage + ", name=" + this.name + ", bitmapUrl=" + this.bitmapUrl + ", row=" + this.row + ", column=" + this.column + ")";
	}
}
