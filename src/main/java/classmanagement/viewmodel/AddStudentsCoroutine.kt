package classmanagement.viewmodel

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

/**
 * Unlike addOneStudent, this never emits loadingState true. It only clears it in finally.
 */
internal suspend fun AddStudentViewModel.addStudents(numbers: Int) {
    try {
        // With no cached lesson, no students are added and finished stays unchanged.
        DataStore.lessonCache?.let {
            classRepository.addStudents(it.timestamp, numbers)
            if (notifyOnSuccess) {
                successEvents.onNext(true)
            }
            finished.value = true
        }
    } catch (e: Exception) {
        // Errors are handled exactly as in addOneStudent.
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifyNoConnection()
                e.message?.let { message ->
                    errorMessages.onNext(message)
                }
            }
            is UnauthorizedException -> {
                AppSignals.instance.notifyUnauthorized()
            }
            else -> {
                e.message?.let { message ->
                    errorMessages.onNext(message)
                }
            }
        }
    } finally {
        loadingState.onNext(false)
    }
}
