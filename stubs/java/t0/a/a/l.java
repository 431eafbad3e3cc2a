/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package t0.a.a;

/** kotlinx.coroutines.internal.MainDispatcherLoader */
public final class l {
    private l() {}

    /** MainDispatcherLoader.dispatcher (Dispatchers.Main) */
    public static final kotlinx.coroutines.MainCoroutineDispatcher b = kotlinx.coroutines.Dispatchers.getMain();
}
