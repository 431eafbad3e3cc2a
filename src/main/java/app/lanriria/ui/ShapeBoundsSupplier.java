/*
 * Returns a rectangle from the origin to the shape's measured width and height, read at each call.
 * Before measurement both are 0 and the rectangle is empty.
 */
package app.lanriria.ui;

import android.graphics.Rect;

import tech.velvivan.jalrivia.course.game.lanriria.AttentionProgressShape;

public final class ShapeBoundsSupplier extends b1.t.c.k implements b1.t.b.a {
    public final AttentionProgressShape shape;

    public ShapeBoundsSupplier(AttentionProgressShape shape) {
        super(0);
        this.shape = shape;
    }

    @Override  // b1.t.b.a
    public Object a() {
        return new Rect(0, 0, this.shape.getMeasuredWidth(), this.shape.getMeasuredHeight());
    }
}
