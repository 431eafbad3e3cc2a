package report.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

private class ReportMainCourseChecker(
    private val onRecordCountFound: (Int) -> Unit,
) {
    suspend fun checkLocalCourseRecord() {
        try {
            // With no class cache there is nothing to check, and a null progress also skips the
            // callback.
            val classCache = DataStore.classCache ?: return
            classCache.getProgress()?.let(onRecordCountFound)
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> AppSignals.notifySessionChanged()
                is UnauthorizedException -> AppSignals.requestReload()
                else -> Unit
            }
        }
    }
}
