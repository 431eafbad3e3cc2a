package app.account.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import java.io.File

suspend fun UserInfoViewModel.updateAvatar(avatarFile: File, fileName: String) {
    // Unlike fetchProfile and modifyProfile, this function raises loading itself.
    loading.value = true
    try {
        userRepository.updateAvatar(avatarFile, fileName)
    } catch (e: Exception) {
        // Unlisted exceptions end with loading cleared and nothing reported.
        when (e) {
            is NoConnectionException -> AppSignals.notifySessionChanged()
            is UnauthorizedException -> AppSignals.requestReload()
        }
    } finally {
        loading.value = false
    }
}
