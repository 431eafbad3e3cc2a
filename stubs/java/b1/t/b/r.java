/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.b;

/** kotlin.jvm.functions.Function4; o(p1, p2, p3, p4) is its ProGuard name for invoke: a subclass overrides one of the two. */
public interface r<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    default R o(P1 p1, P2 p2, P3 p3, P4 p4) { return invoke(p1, p2, p3, p4); }

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) { return o(p1, p2, p3, p4); }
}
