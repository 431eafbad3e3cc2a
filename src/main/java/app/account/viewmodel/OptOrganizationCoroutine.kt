package app.account.viewmodel

import app.utils.Logger

suspend fun LoginViewModel.optOrganizationEnable() {
  try {
    val hasEnabled = repository.optOrganizationEnable()
    submitEnabled.value = hasEnabled
  } catch (error: Exception) {
    // Failures are only logged, and submitEnabled keeps its previous value.
    Logger.error("optOrganizationEnable", error)
  }
}
