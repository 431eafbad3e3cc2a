/*
 * Letter-game model for a set of vocabulary cards. Besides the grid data, indexList gives for each
 * card position the currentIndex threshold at which that card counts as spelled. The onChange
 * action, returned as the answer-changed callback, sets each card's spelled flag to whether
 * currentIndex has reached its threshold and records in lastChangedIndex the last card it flipped.
 * Callers therefore update the inherited currentIndex first and then invoke the callback.
 * indexList must not be longer than contentModelList, and equality, hashing and toString skip
 * currentIndex, lastChangedIndex and onChange.
 */
package app.learning.model;

import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 * 單字
 * </pre>
 */
public final class WordModel extends LetterGameModel {
	public final long resourceId;
	public final String backgroundUrl;
	public final List<WordContentModel> contentModelList;
	public final boolean favourite;
	public final GridSize gridSize;
	/**
	 * Entry i is the threshold for element i of contentModelList.
	 */
	public final List<Integer> indexList;
	public final List<String> originCharacters;
	public final List<String> shuffleCharacters;
	/**
	 * Position of the last card whose spelled flag the callback flipped. It stays at -1 until the
	 * first flip and is not reset between calls.
	 */
	public int lastChangedIndex;
	public final b1.t.b.a<b1.m> onChange;

	@Override
	public GridSize getGridSize() {
		return this.gridSize;
	}

	@Override
	public List<String> getOriginCharacters() {
		return this.originCharacters;
	}

	@Override
	public List<String> getShuffleCharacters() {
		return this.shuffleCharacters;
	}

	@Override
	public b1.t.b.a<b1.m> getOnAnswerChanged() {
		return this.onChange;
	}


	public WordModel(long resourceId, String backgroundUrl, List<WordContentModel> contentModelList, boolean favourite, GridSize gridSize, List<Integer> indexList, List<String> originCharacters, List<String> shuffleCharacters) {
		b1.t.c.j.e(backgroundUrl, "backgroundUrl");
		b1.t.c.j.e(contentModelList, "contentModelList");
		b1.t.c.j.e(gridSize, "gridSize");
		b1.t.c.j.e(indexList, "indexList");
		b1.t.c.j.e(originCharacters, "originCharacters");
		b1.t.c.j.e(shuffleCharacters, "shuffleCharacters");
		this.resourceId = resourceId;
		this.backgroundUrl = backgroundUrl;
		this.contentModelList = contentModelList;
		this.favourite = favourite;
		this.gridSize = gridSize;
		this.indexList = indexList;
		this.originCharacters = originCharacters;
		this.shuffleCharacters = shuffleCharacters;
		this.lastChangedIndex = -1;
		// Marks each word spelled once currentIndex reaches its entry in indexList
		final class SpellStateUpdater extends b1.t.c.k implements b1.t.b.a {
			@Override
			public Object a() {
				// Walks the thresholds in order; index is the position shared with
				// contentModelList, so a longer indexList makes get(index) throw.
				Iterator<Integer> iterator = WordModel.this.indexList.iterator();
				int index = 0;
				while (iterator.hasNext()) {

					Object next = iterator.next();
					int nextIndex = index + 1;
					if (index < 0) {
						b1.o.e_2.G();
					}

					int threshold = ((Number) next).intValue();
					// Example: thresholds [0, 3, 5] with currentIndex 3 give spelled true, true,
					// false. Moving currentIndex back to 2 turns card 1 false again, so the flags
					// follow currentIndex in both directions.
					boolean target = WordModel.this.currentIndex >= threshold;
					// Writes only on a real change, so lastChangedIndex ends as the highest
					// position flipped during this pass, and keeps its old value if nothing
					// changed.
					if (WordModel.this.contentModelList.get(index).spelled != target) {
						WordModel.this.contentModelList.get(index).spelled = target;
						WordModel.this.lastChangedIndex = index;
					}
					index = nextIndex;
				}

				return b1.m.a;
			}

			public SpellStateUpdater() {
				super(0);
			}
		}

		// Built once per instance; the inner class reads the WordModel fields at call time, so
		// each call sees the current currentIndex and lists.
		this.onChange = new SpellStateUpdater();

	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof WordModel) {
				WordModel other = (WordModel) any;
				if (this.resourceId == other.resourceId && b1.t.c.j.a(this.backgroundUrl, other.backgroundUrl) && b1.t.c.j.a(this.contentModelList, other.contentModelList) && this.favourite == other.favourite && b1.t.c.j.a(this.gridSize, other.gridSize) && b1.t.c.j.a(this.indexList, other.indexList) && b1.t.c.j.a(this.originCharacters, other.originCharacters) && b1.t.c.j.a(this.shuffleCharacters, other.shuffleCharacters)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Covers the eight constructor fields only. Because contentModelList hashes its cards, the
	 * result still shifts whenever the callback toggles a spelled flag.
	 */
	public int hashCode() {
		int result = Long.valueOf(this.resourceId).hashCode();
		String url = this.backgroundUrl;
		result = result * 31 + (url != null ? url.hashCode() : 0);
		List<WordContentModel> contents = this.contentModelList;
		result = result * 31 + (contents != null ? contents.hashCode() : 0);
		result = result * 31 + (this.favourite ? 1 : 0);
		GridSize size = this.gridSize;
		result = result * 31 + (size != null ? size.hashCode() : 0);
		List<Integer> indices = this.indexList;
		result = result * 31 + (indices != null ? indices.hashCode() : 0);
		List<String> characters = this.originCharacters;
		result = result * 31 + (characters != null ? characters.hashCode() : 0);
		characters = this.shuffleCharacters;
		result = result * 31 + (characters != null ? characters.hashCode() : 0);
		return result;
	}

	public String toString() {
		return "WordModel(resourceId=" + this.resourceId + ", backgroundUrl=" + this.backgroundUrl + ", contentModelList=" + this.contentModelList + ", favourite=" + this.favourite + ", gridSize=" + this.gridSize + ", indexList=" + this.indexList + ", originCharacters=" + this.originCharacters + ", shuffleCharacters=" + this.shuffleCharacters + ")";
	}
}
