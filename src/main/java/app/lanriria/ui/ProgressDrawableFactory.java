/*
 * Supplier whose method a builds a new ProgressGradientDrawable for the stored context on every
 * call, so each caller gets its own drawable.
 */
package app.lanriria.ui;

import android.content.Context;

public final class ProgressDrawableFactory extends b1.t.c.k implements b1.t.b.a {
    public final Context context;

    public ProgressDrawableFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override  // b1.t.b.a
    public Object a() {
        return new ProgressGradientDrawable(this.context);
    }
}
