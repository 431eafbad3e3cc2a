/*
 * Loads class group records from the shared cache and posts them to the view model's promoteTypes
 * LiveData. Because this assigns LiveData.value, it must run on the main thread.
 */
package report.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class PromoteTypeListTask(private val viewModel: ReportMainViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val types = DataStore.classGroupCache?.loadRecords()
            // A null cache or a null result leaves promoteTypes at its previous value rather than
            // clearing it.
            types?.let { viewModel.promoteTypes.value = it }

        } catch (e: Exception) {
            // No connection signals a session change and unauthorized requests a reload. Other
            // exceptions are dropped with no state change.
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
