/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.c;

/** kotlin.jvm.internal.FunctionReferenceImpl: a bound function reference, its receiver as b_3. */
public abstract class i extends k {
    protected final Object b_3;

    public i(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity);
        this.b_3 = receiver;
    }
}
