/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.b;

/** kotlin.jvm.functions.Function0; a() is its ProGuard name for invoke(): a subclass overrides one of the two. */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    default R a() { return invoke(); }
    @Override default R invoke() { return a(); }
}
