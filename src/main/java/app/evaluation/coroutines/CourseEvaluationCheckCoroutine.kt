package app.evaluation.coroutines

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException

class CourseEvaluationCheckCoroutine(
    private val viewModel: CourseEvaluationStarterViewModel,
    private val onComplete: () -> Unit
) {
    /**
     * onComplete runs only when the list call returns without throwing; the returned list itself
     * is not used.
     */
    suspend fun run() {
        viewModel.loadingState.k(true)
        try {
            viewModel.repository.getCourseEvaluationCourseList()
            onComplete()
        } catch (ex: Exception) {
            when (ex) {
                is NoConnectionException -> {
                    AppSignals.notifySessionChanged()
                    if (ex is ServerException) ex.message?.let { viewModel.messageSubject.e(it) }
                }
                is UnauthorizedException -> AppSignals.requestReload()
                is ServerException -> ex.message?.let { viewModel.messageSubject.e(it) }
            }
        } finally {
            // In finally so loading is reset on success, on handled errors and on cancellation.
            viewModel.loadingState.k(false)
        }
    }
}
