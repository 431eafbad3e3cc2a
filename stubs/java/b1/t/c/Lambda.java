/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.c;

/** kotlin.jvm.internal.Lambda, under its real simple name. */
public abstract class Lambda extends k {
    public Lambda(int arity) { super(arity); }
}
