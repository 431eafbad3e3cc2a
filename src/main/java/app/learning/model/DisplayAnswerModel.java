/*
 * Immutable pair of an option label and the answer text shown with it. QuestionModel keeps a list
 * of these per question, and that list's equality and hash are built from the methods here.
 */
package app.learning.model;

/**
 * <pre>
 * 顯示的答案 Model
 * </pre>
 */
public final class DisplayAnswerModel {
	public final String optionLabel;
	public final String answerText;

	public DisplayAnswerModel(String optionLabel, String answerText) {
		b1.t.c.j.e(optionLabel, "optionLabel");
		b1.t.c.j.e(answerText, "answerText");
		this.optionLabel = optionLabel;
		this.answerText = answerText;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof DisplayAnswerModel) {
				DisplayAnswerModel other = (DisplayAnswerModel) any;
				if (b1.t.c.j.a(this.optionLabel, other.optionLabel) && b1.t.c.j.a(this.answerText, other.answerText)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * The optionLabel hash times 31 plus the answerText hash, with null fields counting as 0;
	 * swapping label and text changes the result.
	 */
	public int hashCode() {
		String value = this.optionLabel;
		int result = (value != null ? value.hashCode() : 0) * 31;
		value = this.answerText;
		result += (value != null ? value.hashCode() : 0);
		return result;
	}

	public String toString() {
		return "DisplayAnswerModel(optionLabel=" + this.optionLabel + ", answerText=" + this.answerText + ")";
	}
}
