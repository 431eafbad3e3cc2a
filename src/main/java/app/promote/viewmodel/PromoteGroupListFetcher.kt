/*
 * Loads the group course list into courses and, on failure, sends an app signal or a toast message
 * through toastSubject; unlike the course-list fetch, it does not touch a loading flag.
 */
package app.promote.viewmodel

import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HistoryPromoteViewModel.getGroupCourseListFromCloud() {
    try {
        courses.value = repository.fetchGroupCourseList()
    } catch (e: Exception) {
        // A lost connection first notifies a session change and then shows the API description or
        // a non-blank message; an unauthorized error asks for a reload and shows no text.
        when (e) {
            is CancellationException -> throw e
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                if (e is ApiException) {
                    toastSubject.onNext(e.description)
                } else if (e.message.toString().isNotBlank()
                ) {
                    toastSubject.onNext(e.message.toString())
                }
            }
            is UnauthorizedException -> AppSignals.instance.requestReload()
            is ApiException -> {
                toastSubject.onNext(e.description)
            }
            else ->
                if (e.message.toString().isNotBlank()
                ) {
                    toastSubject.onNext(e.message.toString())
                }
        }
    }
}
