/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.b;

/** kotlin.jvm.functions.Function0, under its real simple name. */
public interface Function0<R> extends a<R> {
}
