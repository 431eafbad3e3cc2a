/*
 * Looks up the student's newest training record and, when one exists, publishes its uniqueId to
 * the login view model's title. A null or empty list leaves title unchanged.
 */
package report.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class LatestTrainingReportTask(private val viewModel: LoginViewModel, private val userId: Long) {

    suspend operator fun invoke() {
        try {
            // Only the most recent report is needed, so a single record is requested.
            val ble = viewModel.repository.getTrainingRecordList(studentId = userId, page = 1, pageSize = 1)
            ble.trainingReportList?.let { if (it.isNotEmpty()) viewModel.title.value = it.first().uniqueId }
        } catch (e: Exception) {
            // No connection signals a session change and unauthorized requests a reload. Any other
            // exception is dropped silently, so title keeps its earlier value.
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
