package app.events

/** Reports a request's failure app-wide: offline and signed-out, as the coroutines' AppSignals calls do. */
object ErrorReporter {
    fun onNoConnection() = AppSignals.instance.notifySessionChanged()

    fun onUnauthorized() = AppSignals.instance.requestReload()

    fun navigateToNoInternetFragment() = onNoConnection()

    fun navigateToLogin() = onUnauthorized()
}
