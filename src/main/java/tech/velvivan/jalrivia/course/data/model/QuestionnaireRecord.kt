/*
 * Holds one question and its answer options, plus mutable selection state that starts unchecked,
 * with checkedIndex -1 and no option label.
 */
package tech.velvivan.jalrivia.course.data.model

data class QuestionnaireRecord(
	var id: Int = 0,
	val questionId: Long,
	val questionText: String,
	var checked: Boolean = false,
	var checkedIndex: Int = -1,
	var checkedOptionLabel: String? = null,
	var lieFlag: Boolean = false,
	var defaultAnswer: String? = null,
	val answerList: List<AnswerModel>,
	val serialNo: String,
) {
	data class AnswerModel(
		val optionLabel: String,
		val answerText: String
	)
}
