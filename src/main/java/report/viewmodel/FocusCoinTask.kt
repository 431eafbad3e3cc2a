/*
 * Reads the focus coin count from the lesson cache and passes it to the callback, so a missing
 * cache gives the callback null. Exceptions are not rethrown: no connection signals a session
 * change, unauthorized requests a reload, and any other exception is dropped without calling the
 * callback.
 */
package report.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class FocusCoinTask(private val callback: (Int?) -> Unit, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val count = DataStore.lessonCache?.fetchFocusCoins()
            callback(count)
        } catch (e: Exception) {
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
