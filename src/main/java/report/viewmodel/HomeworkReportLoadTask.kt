package report.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import y0.l.a.g

suspend fun ChartReportViewModel.loadClassHomeworkReportData(id: String) {
    isLoading.k(true)
    try {
        // Without a cached lesson this returns early; finally still runs isLoading.k(false) and no
        // error is reported.
        val session = DataStore.lessonCache ?: return
        val timestamp: Long = session.timestamp
        reportRepository.getClassHomeworkChartRecord(timestamp, id).let {
            scoreResultData.k(it)
        }
    } catch (t: Exception) {
        g.c(t, "ChartReportViewModel, getClassHomeworkReportData")

        when (t) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                handleReportException(t)
            }
            is UnauthorizedException -> {
                // Unauthorized errors only request a reload; handleReportException is skipped.
                AppSignals.instance.requestReload()
            }
            else -> {
                // 其他错误
                handleReportException(t)
            }
        }
    } finally {
        isLoading.k(false)
    }
}
