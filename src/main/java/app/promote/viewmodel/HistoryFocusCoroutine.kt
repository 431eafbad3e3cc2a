/*
 * Loads a course's focus history from the repository and pushes it into the view model's
 * historySubject. Errors are sorted by type. Cancellation propagates, a missing connection raises
 * a session-changed signal plus a toast, an unauthorized error asks for a reload, and anything
 * else only produces a toast.
 */
package app.promote.viewmodel

import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Failures are reported through signals or toasts and never rethrown, except cancellation; historySubject receives
 * nothing on failure.
 */
suspend fun historyFocus(viewModel: FocusPromoteViewModel, courseId: Long) {
    try {
        viewModel.historySubject.onNext(
            viewModel.repository.fetchHistoryFocus(courseId)
        )
    } catch (ex: Exception) {
        when (ex) {
            is CancellationException -> throw ex
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()

                // The toast text is the ApiException description when the error is one; otherwise
                // it is the message, skipped if blank. The same rule repeats in the last branch.
                when (ex) {
                    is ApiException -> viewModel.toastSubject.onNext(ex.description)
                    else -> {
                        if (ex.message.toString().isNotBlank())
                            viewModel.toastSubject.onNext(ex.message.toString())
                    }
                }
            }

            is UnauthorizedException -> {
                // Unauthorized errors post no toast, only the reload request.
                AppSignals.instance.requestReload()
            }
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
    }
}
