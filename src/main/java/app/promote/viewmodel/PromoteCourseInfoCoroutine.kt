/*
 * Fetches a promoted course by id into the view model's courses value, then clears the loading
 * flag whether the fetch succeeded, failed or was cancelled. Errors are sorted the same way as in
 * historyFocus: cancellation is rethrown, no-connection signals a session change and toasts,
 * unauthorized requests a reload, and others toast.
 */
package app.promote.viewmodel

import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.cancellation.CancellationException

suspend fun promoteCourseInfo(viewModel: FocusPromoteViewModel, courseId: Long) {
    try {
        viewModel.courses.value = viewModel.repository.fetchPromoteCourse(courseId)
    } catch (ex: Exception) {

        when (ex) {
            is CancellationException -> throw ex
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                when (ex) {
                    is ApiException -> viewModel.toastSubject.onNext(ex.description)
                    else -> {
                        if (ex.message.toString().isNotBlank())
                            viewModel.toastSubject.onNext(ex.message.toString())
                    }
                }
            }
            is UnauthorizedException -> AppSignals.instance.requestReload()
            else -> {

                when (ex) {
                    is ApiException -> viewModel.toastSubject.onNext(ex.description)
                    else -> {
                        if (ex.message.toString().isNotBlank())
                            viewModel.toastSubject.onNext(ex.message.toString())
                    }
                }
            }
        }
    } finally {
        // This sits in finally so the loading flag drops even when a cancellation is rethrown.
        viewModel.loading.value = false
    }

}
