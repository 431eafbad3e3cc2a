package tech.velvivan.jalrivia.course.game.lanriria;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.base.ViewUtils;
import app.lanriria.ui.ProgressDrawableFactory;
import app.lanriria.ui.ProgressGradientDrawable;
import app.lanriria.ui.ProgressHeightSupplier;
import app.lanriria.ui.ShapeBoundsSupplier;

/**
 * The dig-gold game's attention bar (attention_progress): a rounded bar filled from the left up to the attention
 * (0..100), its gold gradient (ProgressGradientDrawable) following the attention. The bar keeps a margin above and
 * below; its corners are half the height left between them (ProgressHeightSupplier), its full length the measured
 * bounds (ShapeBoundsSupplier).
 */
public final class AttentionProgressShape extends View {
    private final float marginTop = ViewUtils.INSTANCE.dpToPixels(8f);
    private final float marginBottom = ViewUtils.INSTANCE.dpToPixels(8f);
    private final kotlin.Lazy radius = y0.o.a.i.n0(new ProgressHeightSupplier(this));
    private final kotlin.Lazy bounds = y0.o.a.i.n0(new ShapeBoundsSupplier(this));
    private final kotlin.Lazy drawable;
    private double attention;

    public AttentionProgressShape(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawable = y0.o.a.i.n0(new ProgressDrawableFactory(context));
    }

    public static float getMarginTopOf(AttentionProgressShape shape) {
        return shape.marginTop;
    }

    public static float getMarginBottomOf(AttentionProgressShape shape) {
        return shape.marginBottom;
    }

    public double getAttention() {
        return attention;
    }

    /** Fills the bar up to the attention and recolours it. */
    public void setAttention(double attention) {
        this.attention = Math.max(0.0, Math.min(100.0, attention));
        ProgressGradientDrawable gradient = (ProgressGradientDrawable) drawable.getValue();
        gradient.progress = this.attention;
        gradient.updateColors();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect full = (Rect) bounds.getValue();
        int right = (int) (full.width() * attention / 100);
        if (right <= 0) return;
        ProgressGradientDrawable gradient = (ProgressGradientDrawable) drawable.getValue();
        gradient.setCornerRadius((Float) radius.getValue());
        gradient.setBounds(full.left, (int) (full.top + marginTop), full.left + right, (int) (full.bottom - marginBottom));
        gradient.draw(canvas);
    }
}
