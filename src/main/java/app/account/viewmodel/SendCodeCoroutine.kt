/*
 * Extension on PhoneLoginViewModel that requests a verification code and, on success, starts a
 * countdown in viewModelScope. On failure it clears phoneValidated, calls onPhoneChanged with
 * currentAccount, and reports a string resource on countdownSubject or the message on
 * toastSubject; an unauthorized error only asks AppSignals to reload.
 */
package app.account.viewmodel

import androidx.lifecycle.viewModelScope
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.util.log.Logger
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R
import user.model.CaptchaScene
import user.remote.exception.BadRequestException

internal suspend fun PhoneLoginViewModel.sendCode(account: String) {
    try {
        // codeRequested selects the CHANGE_MOBILE scene with type 4; otherwise FORGOT_PASSWORD
        // with type 2.
        if (codeRequested)
            userRepository.requestCaptcha(account, 4, CaptchaScene.CHANGE_MOBILE.extraCode)
        else
            userRepository.requestCaptcha(account, 2, CaptchaScene.FORGOT_PASSWORD.extraCode)

        // Launched separately, so sendCode returns once the request succeeds while the countdown
        // keeps running.
        viewModelScope.launch {
            StartCountCoroutine(this@sendCode)()
        }
    } catch (e: Exception) {
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                phoneValidated = false
                onPhoneChanged(currentAccount)
                Logger.e(e, "send code error")
                when (e) {
                    is BadRequestException -> countdownSubject.onNext(R.string.user_account_not_exist)
                    else -> e.message?.let {
                        toastSubject.onNext(it)
                    }
                }
            }
            is UnauthorizedException ->
                AppSignals.instance.requestReload()
            else -> {
                phoneValidated = false
                onPhoneChanged(currentAccount)
                Logger.e(e, "send code error")
                when (e) {
                    is BadRequestException -> countdownSubject.onNext(R.string.user_account_not_exist)
                    else -> e.message?.let {
                        toastSubject.onNext(it)
                    }
                }
            }
        }
    }
}
