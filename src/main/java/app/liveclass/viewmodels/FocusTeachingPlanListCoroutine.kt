package app.liveclass.viewmodels

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class FocusTeachingPlanListCoroutine(
    private val viewModel: LiveClassStarterViewModel,
    private val pageSize: Int
) {
    suspend fun run() {
        try {
            // A missing timestamp leaves sessionSummaries as it was.
            val token = DataStore.lessonCache?.getTimestamp() ?: return
            val ret = viewModel.repository.fetchFocusTeachingPlans(token, pageSize)
            // A null result becomes an empty list, so observers always get a list.
            viewModel.sessionSummaries.value = ret ?: listOf()
        } catch (e: Exception) {
            // Other exceptions are dropped silently.
            if (e is NoConnectionException) AppSignals.ErrorReporter.reportNoConnection() else if (e is UnauthorizedException) AppSignals.ErrorReporter.reportUnauthorized()
        }
    }
}
