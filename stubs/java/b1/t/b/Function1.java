/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.b;

/** kotlin.jvm.functions.Function1, under its real simple name. */
public interface Function1<P, R> extends l<P, R> {
}
