/*
 * Reads class-group records from the cache and publishes the ones that are not homework to
 * HistoryViewModel.sessions.
 */
package app.liveclass.viewmodels

import app.data.DataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class GroupCourseListCoroutine(
    private val viewModel: HistoryViewModel
,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A missing cache or a null result returns early without touching sessions.
            val ret = DataStore.classGroupCache?.loadRecords() ?: return
            viewModel.sessions.value = ret.filter {
                // Only records whose isHomework equals false are kept.
                it.isHomework == false
            }
        } catch (e: Exception) {
            // Failures leave sessions as they were.
            if (e is NoConnectionException) ErrorReporter.onNoConnection() else if (e is UnauthorizedException) ErrorReporter.onUnauthorized()
        }
    }
}
