/*
 * Supplies, on demand, a Paint filled with the fill color of a RightCornersView.
 */
package report.widgets;

import android.graphics.Paint;

import tech.velvivan.jalrivia.report.ui.widget.RightCornersView;

public final class PaintProvider extends b1.t.c.k implements b1.t.b.a {

    public PaintProvider(RightCornersView cornersView) {
        super(0);
        this.cornersView = cornersView;
    }

    @Override
    public Object a() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Each call builds a new Paint and reads fillColor at
        // that moment, so a later color change does not reach Paints returned earlier.
        Paint paint = new Paint(1);
        paint.setColor(this.cornersView.fillColor);
        return paint;
    }

    public final RightCornersView cornersView;
}
