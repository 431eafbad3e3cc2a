package app.course.viewmodel

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord

/**
 * Writes straight through without catching, so failures propagate to the caller.
 */
internal suspend fun QuestionnaireViewModel.updateQuestionnaire(record: QuestionnaireRecord) {
    repository.updateQuestionnaire(record)
}
