/*
 * Loads the profile through the repository, then publishes the repository's current user to
 * userInfo; failures become app-wide signals, and loading is cleared either way.
 */
package app.account.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException

suspend fun UserInfoViewModel.fetchProfile() {
    try {
        // The return value is not used; userInfo gets whatever getCurrentUser returns once this
        // call completes.
        userRepository.getProfile()
        userInfo.value = userRepository.getCurrentUser()
    } catch (e: Exception) {
        when (e) {
            is NoConnectionException -> AppSignals.instance.notifySessionChanged()
            is UnauthorizedException -> AppSignals.instance.requestReload()
            is ServerException -> Unit
        }
    } finally {
        loading.value = false
    }
}
