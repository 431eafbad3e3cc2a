/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.q.k.a;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda, as a decompiled suspend lambda extends it: k is invokeSuspend, b is
 * create, g is invoke.
 */
public abstract class h extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    protected h(int arity, Continuation completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** invokeSuspend */
    public abstract Object k(Object result);

    /** create */
    public abstract Continuation<kotlin.Unit> b(Object value, Continuation<?> completion);

    @Override
    protected Object invokeSuspend(Object result) {
        return k(result);
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return b(value, completion);
    }
}
