/*
 * Fetches homework chart data for a record id and serial number into the view model's result, and
 * holds the view model's loading flag true while the request runs. Exceptions are first logged
 * with a fixed tag. Then no connection raises a session-changed signal and is reported,
 * unauthorized only requests a reload, and anything else is reported.
 */
package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HomeworkReportLoadTask(
    private val viewModel: ScoreViewModel,
    private val recordId: Long,
    private val serialNo: String,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.loading.value = true
        try {
            viewModel.result.value = viewModel.repository.getHomeworkChartRecord(recordId, serialNo)
        } catch (e: Exception) {
            y0.l.a.g.c(e, "ChartReportViewModel, getHomeworkReportData")
            when (e) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    viewModel.handleReportException(e)
                }

                is UnauthorizedException -> AppSignals.instance.requestReload()
                else -> viewModel.handleReportException(e)
            }
        } finally {
            // Because this is in finally, the flag clears after both success and failure.
            viewModel.loading.value = false
        }
    }
}
