/* Stand-in: the older build's ProGuard name of its debug log (see README, stubs/). Hands on to Timber. */
package w.i.a;

public final class b {
    private b() { }

    /** Timber.d(message) */
    public static void a(String message) { timber.log.Timber.d(message); }
}
