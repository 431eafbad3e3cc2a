/*
 * Counts viewModel.countdown down from 60, one step per second with the first step immediate,
 * until it reaches zero or null, then clears phoneValidated and re-checks the current account.
 */
package app.account.viewmodel

import kotlinx.coroutines.delay

class StartCountCoroutine(private val viewModel: PhoneLoginViewModel) {
    suspend operator fun invoke() {
        viewModel.countdown.value = 60
        while (viewModel.countdown.value != null && viewModel.countdown.value!! > 0) {
            viewModel.countdown.value = viewModel.countdown.value!! - 1
            delay(1000L)
        }
        viewModel.phoneValidated = false
        viewModel.onPhoneChanged(viewModel.currentAccount)
    }
}
