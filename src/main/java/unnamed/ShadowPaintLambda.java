/*
 * Builds a new anti-aliased Paint from resources of the given Context each time a() runs, so each
 * caller gets its own Paint object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import app.base.ViewUtils;
import tech.velvivan.jalrivia.full.R;

/**
 * Creates a fill paint (mode 0) or a shadowed text paint (mode 1).
 */
public final class ShadowPaintLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object context;

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                Paint shadowPaint = new Paint(1);
                // Mode 0 sets only a colour, taken from the base_focus_ball_abnormal resource.
                shadowPaint.setColor(x0.h.c.a.b((Context) this.context, R.color.base_focus_ball_abnormal));
                return shadowPaint;
            }
            case 1: {
                Paint shadowPaint = new Paint(1);
                shadowPaint.setColor(-1);
                shadowPaint.setTextSize(ViewUtils.spToPx(60f));
                shadowPaint.setTypeface(x0.h.c.b.h.a((Context) this.context, R.font.teko_regular));
                shadowPaint.setTextAlign(Paint.Align.CENTER);
                // Mode 1 draws white (-1), centred teko_regular text at 60 sp; the shadow has
                // radius 3, no horizontal offset, a downward offset of 2 dp converted by
                // dpToPixels and the base_colorShadow colour.
                shadowPaint.setShadowLayer(3f, 0f, ViewUtils.dpToPixels(2f), x0.h.c.a.b((Context) this.context, R.color.base_colorShadow));
                return shadowPaint;
            }
        }
        // Other modes throw NullPointerException.
        throw null;
    }

    public ShadowPaintLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.context = obj;
    }
}
