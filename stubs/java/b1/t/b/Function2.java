/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.b;

/** kotlin.jvm.functions.Function2, under its real simple name. */
public interface Function2<P1, P2, R> extends p<P1, P2, R> {
}
