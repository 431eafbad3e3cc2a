package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.report.model.ChartRecordModel
import tech.velvivan.componentbase.data.model.TrainingType
import y0.l.a.g

suspend fun ChartReportViewModel.loadChartRecord(
    userType: TrainingType,
    schoolId: Long,
    recordKey: String
) {

    isLoading.k(true)

    try {

        val result: ChartRecordModel? = when (userType) {

            TrainingType.DEMOTE -> reportRepository.getPromoteChartRecord(schoolId, recordKey)

            TrainingType.RECALL -> reportRepository.getEvaluationChartRecord(schoolId, recordKey)

            // FOCUS needs a numeric key; a non-numeric recordKey throws NumberFormatException,
            // which the catch below handles.
            TrainingType.FOCUS -> reportRepository.getTrainingRecord(schoolId, recordKey.toLong())

            TrainingType.TASK -> reportRepository.getTaskChartRecord(schoolId, recordKey)
        }

        // A null result leaves scoreResultData unchanged.
        result?.let {
            scoreResultData.k(it)
        }

    } catch (t: Exception) {
        g.c(t, "ChartReportViewModel, getChartRecord")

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
        // Runs on every path, so isLoading.k(false) always follows k(true).
        isLoading.k(false)
    }
}
