/*
 * Fetches the course-evaluation course list while loadingState is raised, and calls onComplete
 * only when the fetch returns without throwing; the fetched list itself is not kept.
 */
package app.evaluation.coroutines

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException

class CourseEvaluationCheckCoroutine(
    private val viewModel: CourseEvaluationViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        viewModel.loadingState.setValue(true)
        try {
            viewModel.repository.getCourseEvaluationCourseList()
            onComplete()
        } catch (ex: Exception) {
            // Failures are mapped by type: session and authorization errors go to AppSignals, and
            // server messages go to messageSubject, with null messages dropped. Other exceptions
            // are swallowed.
            when (ex) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    if (ex is ServerException) ex.message?.let { viewModel.messageSubject.onNext(it) }
                }
                is UnauthorizedException -> AppSignals.instance.requestReload()
                is ServerException -> ex.message?.let { viewModel.messageSubject.onNext(it) }
            }
        } finally {
            viewModel.loadingState.setValue(false)
        }
    }
}
