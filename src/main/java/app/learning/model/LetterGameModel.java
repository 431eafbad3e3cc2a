/*
 * Base for letter-grid games: subclasses supply the original characters, the shuffled characters
 * and a grid size, and currentIndex holds shared mutable progress.
 */
package app.learning.model;

import java.util.List;

/**
 * <pre>
 * 文字遊戲Model
 * </pre>
 */
public abstract class LetterGameModel {
	public int currentIndex;

	public abstract List<String> getOriginCharacters();

	public abstract List<String> getShuffleCharacters();

	public abstract GridSize getGridSize();

	/**
	 * Subclasses that need a real callback override this; WordModel does.
	 */
	public b1.t.b.a<b1.m> getOnAnswerChanged() {
		return NoOpAction.INSTANCE;
	}
}
