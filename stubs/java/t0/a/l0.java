/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package t0.a;

/** kotlinx.coroutines.Dispatchers */
public final class l0 {
    private l0() {}

    /** Dispatchers.Default */
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    /** Dispatchers.IO */
    public static final kotlinx.coroutines.CoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getIO();
}
