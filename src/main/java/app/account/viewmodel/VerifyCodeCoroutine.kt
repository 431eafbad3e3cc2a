/*
 * Verifies a code for a phone number along one of two paths chosen by viewModel.codeRequested:
 * changing the account's mobile, or checking a forgotten-password code. Failures from either path
 * go to handleError, and loading is cleared afterwards in every case.
 */
package app.account.viewmodel

import app.data.error.VerificationCodeException
import app.network.error.ApiException
import app.network.error.UnauthorizedException
import app.events.AppSignals
import y0.l.a.g
import tech.velvivan.jalrivia.full.R

class VerifyCodeCoroutine(private val viewModel: PhoneLoginViewModel,
                          private val phone: String,
                          private val code: String,
                          private val onSuccess: () -> Unit,
                          private val onVerified: (String, String) -> Unit
) {
    suspend operator fun invoke() {
        try {
            if (viewModel.codeRequested) {
                // If changeMobile returns false, nothing happens beyond clearing loading.
                if (viewModel.userRepository.changeMobile(phone, code)) {
                    viewModel.submitting = true
                    onSuccess.invoke()
                }
            } else {
                viewModel.userRepository.verifyForgetPasswordCode(phone, code)
                // Reached only when verifyForgetPasswordCode returns without throwing.
                onVerified(phone, code)
            }
        } catch (e: Exception) {
            handleError(e)
        } finally {
            viewModel.loading.value = false
        }
    }

    /**
     * An UnauthorizedException that is not an ApiException only requests a reload. Every other
     * error is logged, and an ApiException also signals a session change. A
     * VerificationCodeException then posts its error string to retrySubject, and any other error
     * with a message goes to toastSubject.
     */
    private fun handleError(e: Exception) {
        if (e is ApiException) {
            AppSignals.instance.notifySessionChanged()
            g.c(e, "verify code error")
            if (e is VerificationCodeException) {
                viewModel.retrySubject.onNext(R.string.user_verification_code_error)
            } else {
                e.message?.let {
                    viewModel.toastSubject.onNext(it)
                }
            }
        } else if (e is UnauthorizedException) {
            AppSignals.instance.requestReload()
        } else {
            g.c(e, "verify code error")
            if (e is VerificationCodeException) {
                viewModel.retrySubject.onNext(R.string.user_verification_code_error)
            } else {
                e.message?.let {
                    viewModel.toastSubject.onNext(it)
                }
            }
        }
    }

}
