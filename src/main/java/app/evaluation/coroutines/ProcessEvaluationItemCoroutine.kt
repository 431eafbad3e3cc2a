/*
 * Loads the evaluation items for the stored serial number, using the local copy and fetching and
 * storing items only when none exist. It then publishes them to the repository and to the view
 * model's items. Errors are routed as in the other evaluation coroutines, without a loading state.
 */
package app.evaluation.coroutines

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import kotlin.coroutines.cancellation.CancellationException
import y0.l.a.g

class ProcessEvaluationItemCoroutine(
    private val viewModel: FocusEvaluationViewModel
) {
    suspend fun run() {
        try {
            val serialNo = viewModel.repository.getSerialNo()
            g.a("checkEvaluationInfoAndProgress, serialNo = $serialNo")
            var evaluationItems = viewModel.repository.getEvaluationItemList()
            // Nothing stored locally yet: fetch the items for this serial number and store them
            if (evaluationItems.isNullOrEmpty()) {
                val focusEvaluationCourseList = viewModel.repository.getFocusEvaluationCourseList(serialNo)
                viewModel.repository.insertAllEvaluationItem(focusEvaluationCourseList)
                // Reading back from storage means the published list is what was stored, not the
                // raw fetch result.
                evaluationItems = viewModel.repository.getEvaluationItemList()
            }
            // The repository always gets a non-null list, while items receives the value as read,
            // which may be null.
            viewModel.repository.evaluationItems = evaluationItems ?: emptyList()
            viewModel.items.postValue(evaluationItems)
        } catch (ex: Exception) {
            when (ex) {
                is CancellationException -> throw ex
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    if (ex is ServerException) ex.message?.let { viewModel.messageSubject.onNext(it) }
                }
                is UnauthorizedException -> AppSignals.instance.requestReload()
                is ServerException -> ex.message?.let { viewModel.messageSubject.onNext(it) }
            }
        }
    }

}
