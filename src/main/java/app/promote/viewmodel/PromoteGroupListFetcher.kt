package app.promote.viewmodel

import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

internal suspend fun PromoteMainViewModel.getGroupCourseListFromCloud() {
    try {
        courses.value = repository.fetchGroupCourseList()
    } catch (e: Exception) {
        // The first matching branch wins, so an UnauthorizedException only requests a reload and
        // never sets toastSubject.
        when (e) {
            is NoConnectionException -> {
                // The session change is signalled before any message is shown.
                AppSignals.notifySessionChanged()
                if (e is ApiException) {
                    toastSubject.value = e.description
                } else if (e.message.toString().isNotBlank()
                ) {
                    toastSubject.value = e.message.toString()
                }
            }
            is UnauthorizedException -> AppSignals.requestReload()
            is ApiException -> {
                toastSubject.value = e.description
            }
            else ->
                if (e.message.toString().isNotBlank()
                ) {
                    toastSubject.value = e.message.toString()
                }
        }
    }
}
