package app.liveclass.viewmodels

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class GroupCourseListCoroutine(
    private val viewModel: LiveClassStarterViewModel
) {
    suspend fun run() {
        try {
            // A missing cache or a null result leaves sessions unchanged.
            val ret = DataStore.classGroupCache?.loadRecords() ?: return
            viewModel.sessions.value = ret.filter {
                // Only an explicit false passes. Records whose isHomework is null are dropped too.
                it.isHomework == false
            }
        } catch (e: Exception) {
            if (e is NoConnectionException) AppSignals.ErrorReporter.reportNoConnection() else if (e is UnauthorizedException) AppSignals.ErrorReporter.reportUnauthorized()
        }
    }
}
