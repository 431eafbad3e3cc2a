/*
 * Builds a new Paint on every call of a(). Kind 0 makes an anti-aliased paint in the lineColor of
 * the RealTimeFocusChart held in source. Kind 1 makes a white anti-aliased text paint in the
 * source_han_sans_cn_normal font at 18sp, using source as the Context that loads the font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import app.base.ViewUtils;

import x0.h.c.b.h;

import tech.velvivan.jalrivia.course.ui.widget.RealTimeFocusChart;
import tech.velvivan.jalrivia.full.R;

public final class ChartPaintFactory extends b1.t.c.k implements b1.t.b.a {
    public final int kind;
    /**
     * Its expected type depends on kind: a RealTimeFocusChart for 0 and a Context for 1; a
     * mismatch fails with ClassCastException inside a().
     */
    public final Object source;

    @Override
    public final Object a() {
        switch(this.kind) {
            default:
            throw null;
            case 0:
                Paint paint = new Paint(1);
                paint.setColor(((RealTimeFocusChart)this.source).lineColor);
                return paint;
            case 1:
                Paint textPaint = new Paint(1);
                // -1 is 0xFFFFFFFF, which is opaque white in ARGB.
                textPaint.setColor(-1);
                textPaint.setTypeface(h.a((Context) this.source, R.font.source_han_sans_cn_normal));
                textPaint.setTextSize(ViewUtils.spToPx(18f));
                return textPaint;
        }
    }

    public ChartPaintFactory(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
