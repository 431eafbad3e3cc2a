/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.b;

/** kotlin.jvm.functions.Function1; j(p) is its ProGuard name for invoke(p): a subclass overrides one of the two. */
public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    default R j(P p) { return invoke(p); }
    @Override default R invoke(P p) { return j(p); }
}
