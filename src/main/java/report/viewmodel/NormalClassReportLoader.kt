/*
 * Requests the normal class report for a class id and hands a non-null result to the onSuccess
 * callback. The view model's loading flag is true for the whole request. When the report is null,
 * no callback runs. Errors are routed by type: no connection raises a session change and is
 * reported, unauthorized requests a reload, and others are reported.
 */
package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.report.model.ChartRecordModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class NormalClassReportLoader(
    private val viewModel: SettingsViewModel,
    private val classId: Long,
    private val onSuccess: (ChartRecordModel) -> Unit,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.loading.value = true
        try {
            viewModel.repository.getNormalClassReport(classId)?.let(onSuccess)
        } catch (e: Exception) {
            // Rethrown so that cancellation stops the task instead of being reported as a report
            // error.
            if (e is CancellationException) throw e
            when (e) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    viewModel.handleReportException(e)
                }

                is UnauthorizedException -> AppSignals.instance.requestReload()

                else -> viewModel.handleReportException(e)
            }
        } finally {
            viewModel.loading.value = false
        }
    }
}
