package report.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class FocusCoinTask(private val callback: (Int?) -> Unit) {
    suspend operator fun invoke() {
        try {
            // The callback receives null when lessonCache is absent.
            val count = DataStore.lessonCache?.countRecords()
            callback(count)
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    AppSignals.notifySessionChanged()
                }
                is UnauthorizedException -> {
                    AppSignals.requestReload()
                }
            }
        }
    }
}
