package report.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class UploadLocalCourseRecordTask(private val onStart: () -> Unit, private val onSuccess: (BaseResult) -> Unit, private val onError: (Throwable) -> Unit) {

    suspend operator fun invoke() {
        try {
            // When classCache is null, none of onStart, onSuccess or onError is called.
            DataStore.classCache?.runCountdown(onStart, onSuccess, onError)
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
