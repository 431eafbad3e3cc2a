package app.course.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord

/**
 * Writes straight through without catching, so failures propagate to the caller.
 */
internal suspend fun QuestionnaireViewModel.updateQuestionnaire(record: QuestionnaireRecord) {
    repository.updateQuestionnaire(record)
}

/** [updateQuestionnaire] in the form Java launches it: a coroutine block, given its completion. */
class UpdateQuestionnaireCoroutine(private val viewModel: QuestionnaireViewModel, private val record: QuestionnaireRecord, completion: Continuation<*>? = null) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.updateQuestionnaire(record) }.startCoroutineUninterceptedOrReturn(completion)
}
