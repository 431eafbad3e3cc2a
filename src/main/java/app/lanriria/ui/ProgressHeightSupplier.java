/*
 * Returns, as a Float, half of the shape's height after subtracting its top and bottom margins,
 * read at call time. For example, height 100 with margins 10 and 10 gives 40.
 */
package app.lanriria.ui;

import tech.velvivan.jalrivia.course.game.lanriria.AttentionProgressShape;

public final class ProgressHeightSupplier extends b1.t.c.k implements b1.t.b.a {
    public final AttentionProgressShape shape;

    public ProgressHeightSupplier(AttentionProgressShape shape) {
        super(0);
        this.shape = shape;
    }

    @Override  // b1.t.b.a
    public Object a() {
        return (this.shape.getHeight() - AttentionProgressShape.getMarginTopOf(this.shape) - AttentionProgressShape.getMarginBottomOf(this.shape)) / 2f;
    }
}
