/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package h1.a;

/** Timber (timber.log.Timber): its debug log. */
public final class a {
    private a() {}

    public static void a(String message, Object... args) { timber.log.Timber.d(message, args); }
}
