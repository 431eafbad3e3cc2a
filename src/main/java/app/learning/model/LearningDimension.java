/*
 * Mutable grouping of questions under a dimension name. Both fields are public and non-final, so
 * callers can replace the name or the whole list after construction. Doing so changes equals and
 * hashCode, so an instance must not be changed while it sits in a hash-based collection.
 */
package app.learning.model;

import java.util.List;

public final class LearningDimension {
	public String dimensionName;
	public List<QuestionModel> questionList;

	/**
	 * Only questionList goes through j.e; dimensionName is stored as given, and hashCode counts a
	 * null name as 0.
	 */
	public LearningDimension(String dimensionName, List<QuestionModel> questionList) {

		b1.t.c.j.e(questionList, "questionList");
		this.dimensionName = dimensionName;
		this.questionList = questionList;
	}

	public boolean equals(Object any) {
		if (this != any) {
			if (any instanceof LearningDimension) {
				LearningDimension other = (LearningDimension) any;
				if (b1.t.c.j.a(this.dimensionName, other.dimensionName) && b1.t.c.j.a(this.questionList, other.questionList)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		String nameValue = this.dimensionName;
		int result = (nameValue != null ? nameValue.hashCode() : 0) * 31;
		List<QuestionModel> listValue = this.questionList;
		result += (listValue != null ? listValue.hashCode() : 0);
		return result;
	}

	public String toString() {
		return "LearningDimension(dimensionName=" + this.dimensionName + ", questionList=" + this.questionList + ")";
	}
}
