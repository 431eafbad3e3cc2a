/*
 * Loads the homework chart for the current class and the given day id into the view model's
 * result. It uses the same loading flag, logging and error routing as the chart record load.
 * ClassHomeworkReportLoadTask wraps it for launching.
 */
package report.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import y0.l.a.g
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ScoreViewModel.loadClassHomeworkReportData(id: String) {
    loading.setValue(true)
    try {
        // With no cached lesson the function returns quietly; finally still clears loading, and
        // result is left unchanged.
        val session = DataStore.lessonCache ?: return
        val timestamp: Long = session.currentClassId
        repository.getClassHomeworkChartRecord(timestamp, id).let {
            result.setValue(it)
        }
    } catch (t: Exception) {
        // Rethrown before logging so that cancellation is not handled as an error.
        if (t is CancellationException) throw t
        g.c(t, "ChartReportViewModel, getClassHomeworkReportData")

        when (t) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                handleReportException(t)
            }
            is UnauthorizedException -> {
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

/** ChartReportFragment's launch of [loadClassHomeworkReportData]. */
class ClassHomeworkReportLoadTask(private val viewModel: ScoreViewModel, private val homeworkDay: String, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the stored view model and day id are passed straight
     * through.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadClassHomeworkReportData(homeworkDay)
}
