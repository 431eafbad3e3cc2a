/*
 * Adapts a Function1 to a1.b.j.b by passing each value given to a on to callback and dropping its
 * result.
 */
package app.rx2;

import b1.t.b.Function1;

public final class ConsumerWrapper<T> implements a1.b.j.b<T> {
    public final Function1 callback;

    public ConsumerWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(T it) {
        callback.invoke(it);
    }
}
