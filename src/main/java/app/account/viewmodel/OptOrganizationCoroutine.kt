/*
 * Asks the repository whether the organization option is enabled and writes the answer into
 * `submitEnabled`. `OptOrganizationCoroutine` wraps the call so a caller can start it with its own
 * completion.
 */
package app.account.viewmodel

import app.utils.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun AccountLoginViewModel.optOrganizationEnable() {
  try {
    val hasEnabled = repository.optOrganizationEnable()
    submitEnabled.value = hasEnabled
  } catch (error: Exception) {
    // After a failure `submitEnabled` keeps whatever value it had before.
    Logger.error("optOrganizationEnable", error)
  }
}

/** [optOrganizationEnable] in the form Java launches it: a coroutine block, given its completion. */
class OptOrganizationCoroutine(private val viewModel: AccountLoginViewModel, completion: Continuation<*>?) :
  (CoroutineScope, Continuation<Unit>) -> Any? {
  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
    suspend { viewModel.optOrganizationEnable() }.startCoroutineUninterceptedOrReturn(completion)
}
