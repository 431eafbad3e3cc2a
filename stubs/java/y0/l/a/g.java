/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.l.a;

import com.orhanobut.logger.Logger;

/** com.orhanobut.logger.Logger. */
public final class g {
    private g() {}

    /** The static printer. */
    public static final h a = new h();

    /** Logger.d */
    public static void a(String message) { Logger.d(message); }

    /** Logger.i */
    public static void b(String message, Object... args) { Logger.i(message, args); }

    /** Logger.e(throwable, message) */
    public static void c(Throwable throwable, String message) { Logger.e(throwable, message); }
}
