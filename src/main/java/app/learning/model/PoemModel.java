/*
 * Letter-game model for one poem. It holds display data (resource id, title, author, background
 * and audio URLs, favourite flag), the per-character content list, and the grid layout with its
 * original and shuffled characters. The three abstract getters of LetterGameModel are answered
 * from its own fields, and it keeps the inherited no-op answer callback. Every field declared here
 * is final. The inherited currentIndex is mutable and is left out of equals, hashCode and
 * toString, which cover all ten fields of this class.
 */
package app.learning.model;

import java.util.List;

/**
 * <pre>
 * 詩文導讀
 * </pre>
 */
public final class PoemModel extends LetterGameModel {
	public final long resourceId;
	public final String title;
	public final String author;
	public final String backgroundUrl;
	public final String audioUrl;
	public final List<PoemContentModel> poemContentModelList;
	public final boolean favourite;
	public final GridSize gridSize;
	public final List<String> originCharacters;
	public final List<String> shuffleCharacters;

	@Override
	public GridSize getGridSize() {
		return this.gridSize;
	}

	/**
	 * Returns the stored list itself, so any edit a caller makes to it changes this model's state
	 * too.
	 */
	@Override
	public List<String> getOriginCharacters() {
		return this.originCharacters;
	}

	@Override
	public List<String> getShuffleCharacters() {
		return this.shuffleCharacters;
	}

	public String toString() {
		return "PoemModel(resourceId=" + this.resourceId + ", title=" + this.title + ", author=" + this.author + ", backgroundUrl=" + this.backgroundUrl + ", audioUrl=" + this.audioUrl + ", poemContentModelList=" + this.poemContentModelList + ", favourite=" + this.favourite + ", gridSize=" + this.gridSize + ", originCharacters=" + this.originCharacters + ", shuffleCharacters=" + this.shuffleCharacters + ")";
	}

	/**
	 * audioUrl is the only reference argument not passed to j.e, and hashCode counts it as 0 when
	 * it is null.
	 */
	public PoemModel(long resourceId, String title, String author, String backgroundUrl, String audioUrl, List<PoemContentModel> poemContentModelList, boolean favourite, GridSize gridSize, List<String> originCharacters, List<String> shuffleCharacters) {
		b1.t.c.j.e(title, "title");
		b1.t.c.j.e(author, "author");
		b1.t.c.j.e(backgroundUrl, "backgroundUrl");
		b1.t.c.j.e(poemContentModelList, "poemContentModelList");
		b1.t.c.j.e(gridSize, "gridSize");
		b1.t.c.j.e(originCharacters, "originCharacters");
		b1.t.c.j.e(shuffleCharacters, "shuffleCharacters");
		this.resourceId = resourceId;
		this.title = title;
		this.author = author;
		this.backgroundUrl = backgroundUrl;
		this.audioUrl = audioUrl;
		this.poemContentModelList = poemContentModelList;
		this.favourite = favourite;
		this.gridSize = gridSize;
		this.originCharacters = originCharacters;
		this.shuffleCharacters = shuffleCharacters;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof PoemModel) {
				PoemModel other = (PoemModel) any;
				if (this.resourceId == other.resourceId && b1.t.c.j.a(this.title, other.title) && b1.t.c.j.a(this.author, other.author) && b1.t.c.j.a(this.backgroundUrl, other.backgroundUrl) && b1.t.c.j.a(this.audioUrl, other.audioUrl) && b1.t.c.j.a(this.poemContentModelList, other.poemContentModelList) && this.favourite == other.favourite && b1.t.c.j.a(this.gridSize, other.gridSize) && b1.t.c.j.a(this.originCharacters, other.originCharacters) && b1.t.c.j.a(this.shuffleCharacters, other.shuffleCharacters)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Starts from the hash of resourceId, which for a long XORs its high and low 32 bits. It then
	 * folds the other nine fields in constructor order with multiplier 31, where favourite adds 1
	 * when true and 0 when false.
	 */
	public int hashCode() {
		int result = Long.valueOf(this.resourceId).hashCode();
		String text = this.title;
		result = result * 31 + (text != null ? text.hashCode() : 0);
		text = this.author;
		result = result * 31 + (text != null ? text.hashCode() : 0);
		text = this.backgroundUrl;
		result = result * 31 + (text != null ? text.hashCode() : 0);
		text = this.audioUrl;
		result = result * 31 + (text != null ? text.hashCode() : 0);
		List<PoemContentModel> contentList = this.poemContentModelList;
		result = result * 31 + (contentList != null ? contentList.hashCode() : 0);
		result = result * 31 + (this.favourite ? 1 : 0);
		// An enum's hashCode is its identity hash, so this value, and with it the whole result,
		// can differ between runs and should not be persisted.
		GridSize size = this.gridSize;
		result = result * 31 + (size != null ? size.hashCode() : 0);
		List<String> characters = this.originCharacters;
		result = result * 31 + (characters != null ? characters.hashCode() : 0);
		characters = this.shuffleCharacters;
		result = result * 31 + (characters != null ? characters.hashCode() : 0);
		return result;
	}
}
