/*
 * Reads the progress value from the cached class data and passes it to onRecordCountFound;
 * invoking the object with a scope runs this check. If the cache or its progress is null, the
 * callback is not called and nothing is signalled.
 */
package report.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class ReportMainCourseChecker(
    private val onRecordCountFound: (Int) -> Unit, completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkLocalCourseRecord()

    suspend fun checkLocalCourseRecord() {
        try {
            val classCache = DataStore.classCache ?: return
            classCache.getProgress()?.let(onRecordCountFound)
        } catch (e: Exception) {
            // Only connection and authorization failures raise app signals; any other exception is
            // dropped without a report.
            when (e) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
                else -> Unit
            }
        }
    }
}
