package app.liveclass.viewmodels

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class StudentRecordCoroutine(
    private val viewModel: StudentInfoViewModel,
    private val studentId: Long,
    private val classId: Long
) {
    suspend fun run() {
        try {
            val ret = viewModel.repository.fetchStudentRecord(
                studentId,
                viewModel.repository.lastUpdateTime,
                classId
            )
            // This is set only on success, so a failed fetch keeps the previous detail.
            viewModel.detail.value = ret
        } catch (e: Exception) {
            // Only these two errors are reported. Others are dropped silently.
            if (e is NoConnectionException) AppSignals.ErrorReporter.reportNoConnection() else if (e is UnauthorizedException) AppSignals.ErrorReporter.reportUnauthorized()
        }
    }
}
