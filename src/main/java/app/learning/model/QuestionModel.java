/*
 * Holds one quiz question: a fixed id and text plus mutable answer state, namely a timestamp
 * offset, the answer options, whether and which option is checked, a flag and a default answer.
 * The constructor takes a bit mask that replaces selected arguments with default values. Equality
 * and hashing read the mutable fields, so both change as the answer state changes.
 */
package app.learning.model;

import java.util.List;

/**
 * <pre>
 * 試題 Model
 * </pre>
 */
public final class QuestionModel {
	public final long questionId;
	public final String questionText;
	public int timestampOffset;
	public List<DisplayAnswerModel> displayAnswerList;
	public boolean checked;
	public int checkedIndex;
	public boolean lieFlag;
	public String defaultAnswer;

	// defaultsMask marks the parameters that take their default values
	public QuestionModel(long questionId, String questionText, int timestampOffset, List displayAnswerList, boolean checked, int checkedIndex, boolean lieFlag, String defaultAnswer, int defaultsMask) {
		b1.t.c.j.e(questionText, "questionText");
		// Bit 0x4 sets timestampOffset to -1, 0x8 sets displayAnswerList to null, 0x10 sets
		// checked to false, 0x20 sets checkedIndex to -1 and 0x40 sets lieFlag to false. No bit
		// affects questionId, questionText or defaultAnswer. For example, mask 0x24 gives
		// timestampOffset -1 and checkedIndex -1 and keeps the other arguments as passed.
		if ((defaultsMask & 0x4) != 0) {
			timestampOffset = -1;
		}

		if ((defaultsMask & 0x8) != 0) {
			displayAnswerList = (List) null;
		}

		if ((defaultsMask & 0x10) != 0) {
			checked = false;
		}

		if ((defaultsMask & 0x20) != 0) {
			checkedIndex = -1;
		}

		if ((defaultsMask & 0x40) != 0) {
			lieFlag = false;
		}

		this.questionId = questionId;
		this.questionText = questionText;
		this.timestampOffset = timestampOffset;
		this.displayAnswerList = displayAnswerList;
		this.checked = checked;
		this.checkedIndex = checkedIndex;
		this.lieFlag = lieFlag;
		this.defaultAnswer = defaultAnswer;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof QuestionModel) {
				QuestionModel other = (QuestionModel) any;
				if (this.questionId == other.questionId && b1.t.c.j.a(this.questionText, other.questionText) && this.timestampOffset == other.timestampOffset && b1.t.c.j.a(this.displayAnswerList, other.displayAnswerList) && this.checked == other.checked && this.checkedIndex == other.checkedIndex && this.lieFlag == other.lieFlag && b1.t.c.j.a(this.defaultAnswer, other.defaultAnswer)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Folds questionId, questionText, timestampOffset, displayAnswerList, checked, checkedIndex,
	 * lieFlag and defaultAnswer with multiplier 31. Most of these fields are mutable, so a
	 * question used as a hash key is no longer found after it changes.
	 */
	public int hashCode() {
		int result = Long.valueOf(this.questionId).hashCode();
		String text = this.questionText;
		int result2 = 31 * (31 * result + (text != null ? text.hashCode() : 0)) + this.timestampOffset;
		List<DisplayAnswerModel> answers = this.displayAnswerList;
		result2 = 31 * result2 + (answers != null ? answers.hashCode() : 0);
		result2 = 31 * (result2 + (this.checked ? 1 : 0));
		result2 += this.checkedIndex;
		result2 = result2 * 31 + (this.lieFlag ? 1 : 0);
		text = this.defaultAnswer;
		result2 = result2 * 31 + (text != null ? text.hashCode() : 0);
		return result2;
	}

	public String toString() {
		return "QuestionModel(questionId=" + this.questionId + ", questionText=" + this.questionText + ", timestampOffset=" + this.timestampOffset + ", displayAnswerList=" + this.displayAnswerList + ", checked=" + this.checked + ", checkedIndex=" + this.checkedIndex + ", lieFlag=" + this.lieFlag + ", defaultAnswer=" + this.defaultAnswer + ")";
	}
}
