/*
 * Fetches the evaluation record for a record id and serial number and stores it as the view
 * model's item list; invoking it with a CoroutineScope just runs load. Failures are routed by
 * type: no connection raises a session-changed signal and is then reported, unauthorized only
 * requests a reload, and anything else goes to the view model's report error handler.
 */
package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class EvaluationReportLoader(
    private val viewModel: HistoryViewModel,
    private val recordId: Long,
    private val serialNo: String,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** CardObserver's launch of [load]. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            viewModel.items.setValue(viewModel.repository.getEvaluationRecord(recordId, serialNo) as List<app.report.model.FocusRecordModel>)
        } catch (e: Exception) {
            // Cancellation is rethrown first, so it ends the coroutine rather than reaching the
            // error routing below.
            if (e is CancellationException) throw e
            when (e) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    viewModel.handleReportException(e)
                }

                is UnauthorizedException -> AppSignals.instance.requestReload()

                else -> viewModel.handleReportException(e)
            }
        }
    }
}
