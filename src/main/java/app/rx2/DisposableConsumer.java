/*
 * Forwards each argument of a to callback after casting it to a1.b.h.b; an argument of any other
 * type throws ClassCastException.
 */
package app.rx2;

import b1.t.b.Function1;

public final class DisposableConsumer<T> implements a1.b.j.b {
    public final Function1 callback;

    @Override
    public void a(Object o) {
        a1.b.h.b disposable = (a1.b.h.b) o;
        callback.invoke(disposable);
    }

    public DisposableConsumer(Function1 callback) {
        this.callback = callback;
    }
}
