/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.q;

/** kotlin.coroutines.Continuation. */
public interface d<T> extends kotlin.coroutines.Continuation<T> {
}
