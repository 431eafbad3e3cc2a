/*
 * Builds one new Paint for a SpeedDashBoard each time a() runs, taking fonts from the given
 * Context and sizes from fields of the dashboard.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import app.base.ViewUtils;
import tech.velvivan.jalrivia.course.game.newrace.SpeedDashBoard;
import tech.velvivan.jalrivia.full.R;

/**
 * Creates the text paints of the speed dashboard; {@code mode} picks which one.
 */
public final class PaintFactoryLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object target;
    public final Object context;

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, so edges are smoothed.
                Paint paint = new Paint(1);
                paint.setTypeface(x0.h.c.b.h.a((Context) this.context, R.font.teko_bold));
                // Mode 0: teko_bold at 80 sp, centred, with the stroke width copied from
                // panelStrokeWidth at the time of the call.
                paint.setTextSize(ViewUtils.spToPx(80f));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStrokeWidth(((SpeedDashBoard) this.target).panelStrokeWidth);
                return paint;
            }
            case 1: {
                Paint shadowPaint = new Paint(1);
                // Mode 1: -1 is opaque white (0xFFFFFFFF), with teko_regular at the dashboard's
                // attentionTextSize.
                shadowPaint.setColor(-1);
                shadowPaint.setTypeface(x0.h.c.b.h.a((Context) this.context, R.font.teko_regular));
                shadowPaint.setTextSize(((SpeedDashBoard) this.target).attentionTextSize);
                shadowPaint.setTextAlign(Paint.Align.CENTER);
                return shadowPaint;
            }
        }
        throw null;
    }

    /**
     * obj is the dashboard and obj2 the Context; swapping them fails with ClassCastException in
     * a().
     */
    public PaintFactoryLambda(int i, Object obj, Object obj2) {
        super(0);
        this.mode = i;
        this.target = obj;
        this.context = obj2;
    }
}
