/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.q.j;

/** kotlin.coroutines.intrinsics.CoroutineSingletons (an enum of the stdlib): its COROUTINE_SUSPENDED marker. */
public final class CoroutineSingletons {
    private CoroutineSingletons() {}

    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
