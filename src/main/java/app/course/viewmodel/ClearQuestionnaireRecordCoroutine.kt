/*
 * Clears the stored questionnaire records through the view model's repository.
 */
package app.course.viewmodel

internal suspend fun QuestionnaireViewModel.clearQuestionnaireRecord() {
    repository.clearQuestionnaire()
}
