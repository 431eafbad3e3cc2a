/*
 * Requests one student's report within a normal class and passes a non-null result to onSuccess; a
 * null result leaves onSuccess uncalled. The view model's loading flag is set true before the
 * request and reset in finally, so it clears whatever the outcome.
 */
package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.report.model.ChartRecordModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class NormalClassStudentReportLoader(
    private val viewModel: AccountViewModel,
    private val classId: Long,
    private val studentId: Long,
    private val onSuccess: (ChartRecordModel) -> Unit,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.loading.value = true
        try {
            viewModel.repository.getNormalClassStudentReport(classId, studentId)?.let(onSuccess)
        } catch (e: Exception) {
            // No connection raises a session change before the error is reported, while
            // unauthorized only requests a reload and never reaches the handler.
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
