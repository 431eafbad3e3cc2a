/*
 * Builds Android Handlers, plain or asynchronous, and when the object loads tries to make a
 * main-looper HandlerContext from an asynchronous one.
 */
package app.threads.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

object HandlerFactory {
    init {
        // Dispatcher for the main looper; null when it cannot be created
        @Suppress("LocalVariableName") val _Main = try {
            // Any throwable from building it is caught and kept as a Result, so object init still
            // completes.
            Result.success(HandlerContext(createHandler(Looper.getMainLooper(), true), "Main", false))
        } catch (t: Throwable) {
            Result.failure<HandlerContext>(t)
        }

        @Suppress("UNUSED_VARIABLE") val main: HandlerDispatcher? = _Main.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler = when {
        !async -> Handler(looper)
        // API 28 and later have the static createAsync factory, called here through reflection.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
        else -> try {
            // Below API 28 the last argument true marks the handler async; if that constructor is
            // absent, a plain Handler is returned.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
