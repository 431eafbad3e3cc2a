/*
 * Loads chart data for one record into the view model, choosing the repository call by training
 * type, and turns failures into app signals or report errors. The loading flag is raised before
 * the call and cleared in finally on every path. ChartRecordLoadTask wraps the call as a coroutine
 * block for launching.
 */
package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.report.model.ChartRecordModel
import tech.velvivan.componentbase.data.model.TrainingType
import y0.l.a.g
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ScoreViewModel.loadChartRecord(
    userType: TrainingType,
    schoolId: Long,
    recordKey: String
) {

    loading.setValue(true)

    try {

        val result: ChartRecordModel? = when (userType) {

            TrainingType.PROMOTE -> repository.getPromoteChartRecord(schoolId, recordKey)

            TrainingType.EVALUATION -> repository.getEvaluationChartRecord(schoolId, recordKey)

            // Training records need a numeric key; a non-numeric one makes toLong throw
            // NumberFormatException, which lands in the else branch below.
            TrainingType.TRAINING -> repository.getTrainingRecord(schoolId, recordKey.toLong())

            TrainingType.TASK -> repository.getTaskChartRecord(schoolId, recordKey)
        }

        // A null result leaves the previous result value in place.
        result?.let {
            this.result.setValue(it)
        }

    } catch (t: Exception) {
        // Cancellation is rethrown so that a cancelled launch is not logged or reported as a
        // failure.
        if (t is CancellationException) throw t
        g.c(t, "ChartReportViewModel, getChartRecord")

        when (t) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                handleReportException(t)
            }
            is UnauthorizedException -> {
                // An unauthorized failure only requests a reload and skips handleReportException.
                AppSignals.instance.requestReload()
            }
            else -> {
                // 其他错误
                handleReportException(t)
            }
        }
    } finally {
        loading.setValue(false)
    }
}

/** ChartReportFragment's launch of [loadChartRecord]. */
class ChartRecordLoadTask(private val viewModel: ScoreViewModel, private val trainingType: TrainingType, private val studentId: Long, private val chartRecordId: String, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadChartRecord(trainingType, studentId, chartRecordId)
}
