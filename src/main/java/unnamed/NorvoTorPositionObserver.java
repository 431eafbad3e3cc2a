package unnamed;

import android.view.View;

import tech.velvivan.base.widget.norvotor.BaseNorvoTor;

/**
 * Moves the focus ball to each observed coordinate; mode 0 sets x, mode 1 sets y.
 */
public final class NorvoTorPositionObserver<T> implements x0.n.f0 {
    public final int mode;
    public final Object view;

    @Override
    public final void a(Object o) {
        switch (this.mode) {
            case 0: {
                Float it = (Float) o;
                // The target must be a BaseNorvoTor; the cast fails on any other object.
                View ball = (BaseNorvoTor) this.view;
                b1.t.c.j.d(it, "it");
                // The Float is unboxed here, so a null value would throw a NullPointerException.
                ball.setX(it);
                return;
            }
            case 1: {
                Float it = (Float) o;
                View ball = (BaseNorvoTor) this.view;
                b1.t.c.j.d(it, "it");
                ball.setY(it);
                return;
            }
        }
        throw null;
    }

    public NorvoTorPositionObserver(int i, Object obj) {
        this.mode = i;
        this.view = obj;
    }
}
