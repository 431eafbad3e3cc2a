/*
 * Every method forwards at once to orhanobut's Logger: the error methods and e go to its e, log to
 * d and info to i.
 */
package app.util.log

/** The app's error log, handed on to the orhanobut Logger. */
object Logger {
    /**
     * error(message, e), error(e, message) and e(e, message) all log alike; only the order of
     * their arguments differs.
     */
    @JvmStatic
    fun error(message: String, e: Throwable) = com.orhanobut.logger.Logger.e(e, message)

    @JvmStatic
    fun e(e: Throwable, message: String) = com.orhanobut.logger.Logger.e(e, message)

    @JvmStatic
    fun log(message: String) = com.orhanobut.logger.Logger.d(message)

    @JvmStatic
    fun info(message: String) = com.orhanobut.logger.Logger.i(message)

    @JvmStatic
    fun error(message: String) = com.orhanobut.logger.Logger.e(message)

    @JvmStatic
    fun error(e: Throwable, message: String) = com.orhanobut.logger.Logger.e(e, message)
}
