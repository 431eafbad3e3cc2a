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
            // Reset mode has no old password: the new one goes with the account and its code (email).
            userRepository.resetPassword(account, email, newPassword)
        } else {
            userRepository.changePassword(password, newPassword).also { passwordChanged = it }
        }
        if (changed) {
            onSuccess()
        }
    } catch (e: Exception) {
        // Only message-bearing exceptions reach errorSubject; UnauthorizedException requests a
        // reload instead.
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                e.message?.let {
                    errorSubject.onNext(it)
                }
            }

            is UnauthorizedException -> AppSignals.instance.requestReload()
            else -> e.message?.let {
                errorSubject.onNext(it)
            }
        }
    } finally {
        // Cleared after success, a false result or any caught exception alike.
        loading.value = false
    }
}
