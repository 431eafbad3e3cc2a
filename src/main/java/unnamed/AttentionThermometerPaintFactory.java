/*
 * Creates a Paint for the attention thermometer; the variant given to the constructor picks which
 * one. Variant 0 is an anti-aliased stroke paint with round caps, the low-attention colour and the
 * view's pipe width. Variant 1 is a white, centred, anti-aliased text paint in the teko_regular
 * font at the view's attention text size. Each call to a() builds a new Paint, reading the view
 * and context, which are stored as Object and cast when used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import tech.velvivan.jalrivia.course.game.tree.AttentionThermometerView;
import tech.velvivan.jalrivia.full.R;

/**
 * Builds the thermometer's pipe paint (variant 0) and its attention text paint (variant 1).
 */
public final class AttentionThermometerPaintFactory extends b1.t.c.k implements b1.t.b.a {

    public AttentionThermometerPaintFactory(int variant, Object thermometerView, Object context) {
        super(0);
        this.variant = variant;
        this.thermometerView = thermometerView;
        this.context = context;
    }

    public final int variant;
    public final Object thermometerView;
    public final Object context;

    @Override
    public final Object a() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Paint textPaint = new Paint(1);
                textPaint.setTypeface(x0.h.c.b.h.a((Context) this.context, R.font.teko_regular));
                textPaint.setTextSize(AttentionThermometerView.attentionTextSizeOf((AttentionThermometerView) this.thermometerView));
                textPaint.setColor(-1);
                textPaint.setTextAlign(Paint.Align.CENTER);
                return textPaint;
            }
            // Any variant other than 0 or 1 ends here with a NullPointerException, since throwing
            // null throws one.
            throw null;
        }
        // Variant 0: the round cap gives the stroked pipe rounded ends.
        Paint paint = new Paint(1);
        paint.setColor(x0.h.c.a.b((Context) this.context, R.color.course_plant_tree_attention_low));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AttentionThermometerView.pipeWidthOf((AttentionThermometerView) this.thermometerView));
        return paint;
    }
}
