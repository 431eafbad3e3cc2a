/*
 * Delegates to runCountdown on the class cache, passing the start, success and error callbacks
 * through unchanged. If the cache is null, nothing runs and no callback fires.
 */
package report.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class UploadLocalCourseRecordTask(private val onStart: () -> Unit, private val onSuccess: (Int) -> Unit, private val onError: (Int) -> Unit, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            DataStore.classCache?.runCountdown(onStart, onSuccess, onError)
        } catch (e: Exception) {
            // Exceptions from runCountdown are not rethrown: no connection signals a session
            // change, unauthorized requests a reload, and any other exception is dropped without
            // calling onError.
            when (e) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                }
                is UnauthorizedException -> {
                    AppSignals.instance.requestReload()
                }
            }
        }
    }
}
