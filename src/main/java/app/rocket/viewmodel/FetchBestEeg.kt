/*
 * Loads the best EEG values for the repository's current training into valuesByTime. A missing
 * connection or an authorization failure raises an app-wide signal, and any other exception is
 * caught and ignored.
 */
package app.rocket.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

internal suspend fun FocusViewModel.fetchBestEeg() {
    try {
        val trainingId = repository.trainingId
        valuesByTime = repository.getBestEeg(trainingId)
    } catch (e: Exception) {
        when (e) {
            is NoConnectionException -> AppSignals.instance.notifySessionChanged()
            is UnauthorizedException -> AppSignals.instance.requestReload()
        }
    } finally {
        // This runs after success and failure alike, so both flags are set after every attempt.
        this.slowEnabled.k(false)
        this.fastEnabled.k(true)
    }
}
