package app.utils

/** The app's error log, handed on to the orhanobut Logger. */
object Logger {
    @JvmStatic
    fun error(message: String, e: Throwable) = com.orhanobut.logger.Logger.e(e, message)
}
