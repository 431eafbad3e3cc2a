/*
 * Immutable pair of a background-sound name and its web URL, compared and hashed by both strings
 * so that equal pairs collapse in sets or maps.
 */
package app.learning.model;

/**
 * <pre>
 * 背景音
 * </pre>
 */
public final class BackgroundSound {
	public final String name;
	public final String webUrl;

	public BackgroundSound(String name, String webUrl) {
		b1.t.c.j.e(name, "name");
		b1.t.c.j.e(webUrl, "webUrl");
		this.name = name;
		this.webUrl = webUrl;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof BackgroundSound) {
				BackgroundSound other = (BackgroundSound) any;
				if (b1.t.c.j.a(this.name, other.name) && b1.t.c.j.a(this.webUrl, other.webUrl)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * The result is the name hash times 31 plus the webUrl hash, with a null field counting as 0.
	 */
	public int hashCode() {
		String value = this.name;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.webUrl;
		result += (value != null ? value.hashCode() : 0);
		return result;
	}

	public String toString() {
		return "BackgroundSound(name=" + this.name + ", webUrl=" + this.webUrl + ")";
	}
}
