/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.l.a;

import com.orhanobut.logger.Logger;

/** com.orhanobut.logger.LoggerPrinter: a_4 is the one-shot tag of the next line, b(priority, throwable, message) logs it. */
public final class h {
    public final ThreadLocal<String> a_4 = new ThreadLocal<>();

    h() {}

    public void b(int priority, Throwable throwable, String message) {
        String tag = a_4.get();
        a_4.remove();
        Logger.log(priority, tag, message, throwable);
    }

    /** The message formatted with its arguments, when it has any. */
    public void b(int priority, Throwable throwable, String message, Object... args) {
        b(priority, throwable, args.length == 0 ? message : String.format(message, args));
    }
}
