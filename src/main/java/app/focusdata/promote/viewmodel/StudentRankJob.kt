/*
 * Suspend block that loads student rank data for a class into ClassInfoViewModel.classList, using
 * the current class name from the lesson cache in DataStore. Connection and authorization failures
 * lead to navigation. The finally step clears isLoading whether the load succeeded, failed or was
 * cancelled.
 */
package app.focusdata.promote.viewmodel

import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import app.data.DataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StudentRankJob(private val viewModel: ClassInfoViewModel, private val classId: Long, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // When lessonCache or its currentClassName is null, an empty string is sent as the
            // class name.
            viewModel.classList.value = viewModel.repository.getStudentRankData(classId, DataStore.lessonCache?.currentClassName ?: "")
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> {
                    ErrorReporter.navigateToNoInternetFragment()
                    if (e is ServerException) {
                    }
                }
                is UnauthorizedException -> {
                    ErrorReporter.navigateToLogin()
                }
                else -> {
                    if (e is ServerException) {
                    }
                }
            }
        } finally {
            // Running this in finally keeps the loading indicator from staying on after an
            // exception that the branches above do not handle.
            viewModel.isLoading.value = false
        }
    }
}
