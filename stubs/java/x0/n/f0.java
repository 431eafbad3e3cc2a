/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.n;

/** androidx.lifecycle.Observer; a(t) is its ProGuard name for onChanged. */
public interface f0<T> extends androidx.lifecycle.Observer<T> {
    void a(T t);

    @Override
    default void onChanged(T t) { a(t); }
}
