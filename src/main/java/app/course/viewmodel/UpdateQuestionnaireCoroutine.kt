/*
 * Saves one changed questionnaire record through the repository. A wrapper class lets Java launch
 * the update as a coroutine block that carries the record.
 */
package app.course.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord

internal suspend fun QuestionnaireViewModel.updateQuestionnaire(record: QuestionnaireRecord) {
    repository.updateQuestionnaire(record)
}

/** [updateQuestionnaire] as a coroutine block that Java launches (its completion null). */
class UpdateQuestionnaireCoroutine(private val viewModel: QuestionnaireViewModel, private val record: QuestionnaireRecord, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateQuestionnaire(record)
}
