package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

private class EvaluationReportLoader(
    private val viewModel: EvaluationReportViewModel,
    private val recordId: Long,
    private val serialNo: String,
) {
    suspend fun load() {
        try {
            // Items are assigned only when the request returns, so a failure keeps the previous
            // list.
            viewModel.items.value = viewModel.repository.getEvaluationRecord(recordId, serialNo)
        } catch (e: Exception) {
            // A lost connection signals a session change and then reports the error. Unauthorized
            // only requests a reload.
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
