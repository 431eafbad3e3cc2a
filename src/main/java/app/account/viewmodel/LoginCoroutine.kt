/*
 * Logs an account in through the view model's repository and maps each failure either to an
 * app-wide signal or to a string posted on one of the view model's subjects. Whatever the outcome,
 * `sendCodeEnabled` is reset to false. `LoginCoroutine` wraps the suspend call as a function of
 * scope and continuation, so a caller can start it with its own completion.
 */
package app.account.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import tech.velvivan.componentbase.domain.model.UserType
import tech.velvivan.jalrivia.full.R
import user.remote.exception.BadRequestException
import user.remote.exception.ServerErrorException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun AccountLoginViewModel.login(
  id: String,
  password: String,
  rememberPwd: Boolean,
  onSuccess: () -> Unit
) {
  try {
    val accountEntityModel = repository.login(id, password)
    // Only teacher accounts have their credentials saved, and only when the user asked to remember
    // the password.
    if (accountEntityModel.userType == UserType.TEACHER && rememberPwd) {
      repository.saveSavedAccount(accountEntityModel, password)
    }
    // `onSuccess` runs inside the try block, so an exception it throws is also routed through the
    // error mapping below.
    onSuccess()
  } catch (error: Exception) {
    // A `NoConnectionException` is not returned from here, so it falls through to the second
    // `when`, where `else` posts its message if there is one.
    when (error) {
      is NoConnectionException      -> {
        AppSignals.instance.notifySessionChanged()
      }
      is UnauthorizedException      -> {
        AppSignals.instance.requestReload()
        // This early return still runs the finally block.
        return
      }
    }
    when (error) {
      is BadRequestException -> timerSubject.onNext(R.string.user_account_not_exist)
      is ServerErrorException          -> resultSubject.onNext(R.string.user_password_error)
      else                          -> {
        error.message?.let {
          messageSubject.onNext(it)
        }
      }
    }
  } finally {
    sendCodeEnabled.value = false
  }
}

/** [login] in the form Java launches it: a coroutine block, given its completion. */
class LoginCoroutine(
  private val viewModel: AccountLoginViewModel,
  private val id: String,
  private val password: String,
  private val rememberPwd: Boolean,
  private val onSuccess: () -> Unit,
  completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
  /**
   * The scope argument is ignored; the result is either the suspended marker or the login's `Unit`
   * result.
   */
  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
    suspend { viewModel.login(id, password, rememberPwd, onSuccess) }.startCoroutineUninterceptedOrReturn(completion)
}
