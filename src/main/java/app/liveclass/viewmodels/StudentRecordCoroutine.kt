package app.liveclass.viewmodels

import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class StudentRecordCoroutine(
    private val viewModel: DetailViewModel,
    private val studentId: Long,
    private val classId: Long
) {
    suspend fun run() {
        try {
            val ret = viewModel.repository.getStudentRecordAsync(
                studentId,
                viewModel.repository.lastUpdateTime,
                classId
            )
            // This is set only on success, so a failed fetch keeps the previous detail.
            viewModel.detail.value = ret
        } catch (e: Exception) {
            // Only these two errors are reported. Others are dropped silently.
            if (e is NoConnectionException) ErrorReporter.onNoConnection() else if (e is UnauthorizedException) ErrorReporter.onUnauthorized()
        }
    }
}
