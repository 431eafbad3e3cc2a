/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package t0.a;

/** kotlinx.coroutines.Dispatchers. */
public final class Dispatchers {
    private Dispatchers() {}

    public static final kotlinx.coroutines.CoroutineDispatcher b_3 = kotlinx.coroutines.Dispatchers.getIO();
}
