/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package t0.a;

/** kotlinx.coroutines.GlobalScope */
public final class x0_2 implements kotlinx.coroutines.CoroutineScope {
    public static final x0_2 a = new x0_2();

    private x0_2() {}

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() { return kotlinx.coroutines.GlobalScope.INSTANCE.getCoroutineContext(); }
}
