/*
 * Loads a page-sized focus teaching plan list for the current class and posts it to
 * HistoryViewModel.sessionSummaries. No-connection and unauthorized failures are reported.
 */
package app.liveclass.viewmodels

import app.data.DataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class FocusTeachingPlanListCoroutine(
    private val viewModel: HistoryViewModel,
    private val pageSize: Int,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val token = DataStore.lessonCache?.getCurrentClassId() ?: return
            val ret = viewModel.repository.getFocusTeachingPlanList(token, pageSize)
            // A null result is stored as an empty list, so observers get a list rather than a
            // null.
            viewModel.sessionSummaries.value = ret ?: listOf()
        } catch (e: Exception) {
            // Any other exception is dropped silently and leaves sessionSummaries unchanged.
            if (e is NoConnectionException) ErrorReporter.onNoConnection() else if (e is UnauthorizedException) ErrorReporter.onUnauthorized()
        }
    }
}
