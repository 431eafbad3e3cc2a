/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.b;

/** kotlin.jvm.functions.Function2; g(p1, p2) is its ProGuard name for invoke(p1, p2): a subclass overrides one of the two. */
public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    default R g(P1 p1, P2 p2) { return invoke(p1, p2); }
    @Override default R invoke(P1 p1, P2 p2) { return g(p1, p2); }
}
