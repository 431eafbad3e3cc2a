/*
 * Loads the promote course list for one course into courses, raising loading while the request
 * runs, and turns a failure into an app signal or an error message on errorSubject.
 */
package app.promote.viewmodel

import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun CoursePromoteViewModel.getPromoteCourseListFromCloud(courseId: Int) {
    loading.value = true
    try {
        courses.value = repository.fetchPromoteCourseList(courseId)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops; the when takes the first matching
        // branch, so an exception matching several types gets the earliest one.
        when (e) {
            is CancellationException -> throw e
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                if (e is ApiException) {
                    errorSubject.onNext(e.description)
                } else if (e.message.toString().isNotBlank()
                ) {
                    errorSubject.onNext(e.message.toString())
                }
            }
            is UnauthorizedException -> AppSignals.instance.requestReload()
            is ApiException -> {
                errorSubject.onNext(e.description)
            }
            else ->
                if (e.message.toString().isNotBlank()
                ) {
                    errorSubject.onNext(e.message.toString())
                }
        }
    } finally {
        // Runs after success, failure and cancellation alike, so loading is cleared after every
        // outcome.
        loading.value = false
    }
}
