package app.account.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

suspend fun ManagePasswordViewModel.changePassword(
    password: String,
    newPassword: String,
    onSuccess: () -> Unit
) {
    try {
        // only the change path records its result in passwordChanged
        val changed = if (skipOldPassword) {
            // Reset mode does not send newPassword; password goes with account and email.
            userRepository.resetPassword(account, password, email)
        } else {
            userRepository.changePassword(newPassword, password).also { passwordChanged = it }
        }
        if (changed) {
            onSuccess()
        }
    } catch (e: Exception) {
        // Only message-bearing exceptions reach errorSubject; UnauthorizedException requests a
        // reload instead.
        when (e) {
            is NoConnectionException -> {
                AppSignals.notifySessionChanged()
                e.message?.let {
                    errorSubject.onNext(it)
                }
            }

            is UnauthorizedException -> AppSignals.requestReload()
            else -> e.message?.let {
                errorSubject.onNext(it)
            }
        }
    } finally {
        // Cleared after success, a false result or any caught exception alike.
        loading.value = false
    }
}
