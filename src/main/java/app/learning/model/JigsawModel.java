/*
 * Immutable named collection of jigsaw units. Equality and hashing use the name and the ordered
 * list of JigsawContentModel entries, so reordering the list changes both the equality and the
 * hash.
 */
package app.learning.model;

import java.util.List;

/**
 * <pre>
 * 拼圖學習
 * </pre>
 */
public final class JigsawModel {
	public final String name;
	public final List<JigsawContentModel> content;

	public JigsawModel(String name, List<JigsawContentModel> content) {
		b1.t.c.j.e(name, "name");
		b1.t.c.j.e(content, "content");
		this.name = name;
		this.content = content;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof JigsawModel) {
				JigsawModel other = (JigsawModel) any;
				if (b1.t.c.j.a(this.name, other.name) && b1.t.c.j.a(this.content, other.content)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * The name hash times 31 plus the list hash; the list hash itself combines each element's
	 * hashCode in order.
	 */
	public int hashCode() {
		String nameValue = this.name;
		int result = (nameValue != null ? nameValue.hashCode() : 0) * 31;
		List<JigsawContentModel> contentValue = this.content;
		result += (contentValue != null ? contentValue.hashCode() : 0);
		return result;
	}

	public String toString() {
		return "JigsawModel(name=" + this.name + ", content=" + this.content + ")";
	}
}
