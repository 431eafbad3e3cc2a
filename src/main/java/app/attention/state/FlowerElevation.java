/*
 * Supplies, through a(), the result of ViewUtils.dpToPxFloat(10), which FlowerLayer uses as the
 * elevation for views placed low on screen.
 */
package app.attention.state;

import app.base.ViewUtils;

public final class FlowerElevation extends b1.t.c.k implements b1.t.b.a {
    public static final FlowerElevation INSTANCE = new FlowerElevation();

    @Override
    public Object a() {
        return ViewUtils.dpToPxFloat(10.0F);
    }

    public FlowerElevation() {
        super(0);
    }
}
