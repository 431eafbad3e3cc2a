/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package a1.b.j;

/** io.reactivex.functions.Function. */
public interface c<T, R> extends io.reactivex.functions.Function<T, R> {
}
