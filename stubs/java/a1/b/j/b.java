/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package a1.b.j;

/** io.reactivex.functions.Consumer; a(t) is its ProGuard name for accept. */
public interface b<T> extends io.reactivex.functions.Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) { a(t); }
}
