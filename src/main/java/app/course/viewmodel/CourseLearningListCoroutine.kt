/*
 * Loads the course learning question list into the view model's items and shows a loading flag
 * while the request runs. Errors are turned into app-wide session or reload signals, or into a
 * message pushed to the text subject.
 */
package app.course.viewmodel

import app.course.mapping.toLearningDimensionList
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException

internal suspend fun CourseLearningViewModel.getCourseLearningList() {
    loading.value = true
    try {
        val response = repository.getCourseLearningQuestionList()
        items.value = response?.toLearningDimensionList()
    } catch (e: Exception) {
        // Branches are tried in order, so the first matching exception type decides the reaction;
        // exceptions of any other type are caught and dropped.
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                if (e is ServerException) {
                    e.message?.let(textSubject::onNext)
                }
            }
            is UnauthorizedException -> AppSignals.instance.requestReload()
            is ServerException -> {
                e.message?.let(textSubject::onNext)
            }
        }
    } finally {
        // Runs on success and on every caught error, so the loading flag cannot stay set.
        loading.value = false
    }
}
