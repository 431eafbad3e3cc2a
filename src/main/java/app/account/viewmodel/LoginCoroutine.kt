package app.account.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import tech.velvivan.componentbase.domain.model.UserType
import tech.velvivan.jalrivia.full.R
import user.remote.exception.BadRequestException
import user.remote.exception.ServerErrorException

suspend fun LoginViewModel.login(
  id: String,
  password: String,
  rememberPwd: Boolean,
  onSuccess: () -> Unit
) {
  try {
    val accountEntityModel = repository.login(id, password)
    // Credentials are stored only for teacher accounts with remember-password checked.
    if (accountEntityModel.userType == UserType.TEACHER && rememberPwd) {
      repository.saveSavedAccount(accountEntityModel, password)
    }
    // An exception thrown by onSuccess is caught and routed below as well.
    onSuccess()
  } catch (error: Exception) {
    when (error) {
      is NoConnectionException      -> {
        AppSignals.ErrorReporter.reportNoConnection()
      }
      is UnauthorizedException      -> {
        AppSignals.ErrorReporter.reportUnauthorized()
        // Unauthorized errors stop after reporting. A lost connection falls through and may also
        // post its message.
        return
      }
    }
    when (error) {
      is BadRequestException -> timerSubject.onNext(R.string.user_account_not_exist)
      is ServerErrorException          -> resultSubject.onNext(R.string.user_password_error)
      else                          -> {
        // Errors without a message post nothing.
        error.message?.let {
          messageSubject.onNext(it)
        }
      }
    }
  } finally {
    // This runs on every path, including the early return above.
    sendCodeEnabled.value = false
  }
}
