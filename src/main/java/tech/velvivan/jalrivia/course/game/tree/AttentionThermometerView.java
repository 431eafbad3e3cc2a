/*
 * Draws an attention gauge: a thermometer background, a vertical "pipe" line whose length follows
 * the attention value, a face drawable, and a badge that rides at the top of the pipe and shows
 * the formatted value. Every size, offset, drawable and paint is held in a kotlin Lazy and read
 * back through a private getter, so onDraw and onMeasure only ask for values by name. setAttention
 * is the single way the value changes: it recolors the pipe paint and tints the face and badge
 * from one gradient color, then asks for a redraw. The view measures itself from the thermometer
 * drawable's intrinsic size.
 */
package tech.velvivan.jalrivia.course.game.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.base.ViewUtils;
import app.ui.avatar.gradient.GradientColorInterpolator;
import app.attention.state.AttentionLevels;
import kotlin.Lazy;

import unnamed.AttentionScaleLambda;
import unnamed.AttentionThermometerPaintFactory;
import unnamed.ThermometerDimensionProvider;
import unnamed.ThermometerDrawableLambda;

import y0.o.a.i;

public final class AttentionThermometerView extends View {
    /**
     * Raw attention value, not clamped; only getRatio clamps it, and the text drawn in onDraw
     * shows this unclamped value.
     */
    public float attention;
    public final GradientColorInterpolator attentionColors;
    public final Lazy attentionPaint$delegate;
    public final Lazy attentionTextSize$delegate;
    public final Lazy bgAttention$delegate;
    public final Lazy bgAttentionLeft$delegate;
    public final Lazy bgAttentionSize$delegate;
    public final Lazy bgFace$delegate;
    public final Lazy bgFaceLeft$delegate;
    public final Lazy bgFaceSize$delegate;
    public final Lazy bgFaceTop$delegate;
    public final Lazy bgThermometer$delegate;
    public final Lazy bgThermometerHeight$delegate;
    public final Lazy bgThermometerWidth$delegate;
    public final Lazy pipeBottom$delegate;
    public final Lazy pipeLeft$delegate;
    public final Lazy pipeMaxLength$delegate;
    public final Lazy pipeWidth$delegate;
    public final float scale;
    public final Lazy textPaint$delegate;

    public AttentionThermometerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Maps an attention value to one color using the shared threshold and color tables;
        // setAttention is its only caller.
        this.attentionColors = new GradientColorInterpolator(context, AttentionLevels.ATTENTION_THRESHOLDS, AttentionLevels.ATTENTION_COLORS);
        this.scale = 1.485f;
        this.bgThermometerWidth$delegate = i.n0(new AttentionScaleLambda(3, this));
        this.bgThermometerHeight$delegate = i.n0(new AttentionScaleLambda(2, this));
        this.bgFaceSize$delegate = i.n0(new AttentionScaleLambda(1, this));
        this.bgFaceLeft$delegate = i.n0(new ThermometerDimensionProvider(2, this));
        this.bgFaceTop$delegate = i.n0(new ThermometerDimensionProvider(3, this));
        this.bgAttentionLeft$delegate = i.n0(new ThermometerDimensionProvider(1, this));
        this.bgAttentionSize$delegate = i.n0(new AttentionScaleLambda(0, this));
        this.attentionTextSize$delegate = i.n0(new ThermometerDimensionProvider(0, this));
        this.pipeWidth$delegate = i.n0(new ThermometerDimensionProvider(6, this));
        this.pipeMaxLength$delegate = i.n0(new ThermometerDimensionProvider(5, this));
        this.pipeLeft$delegate = i.n0(new AttentionScaleLambda(4, this));
        this.pipeBottom$delegate = i.n0(new ThermometerDimensionProvider(4, this));
        this.bgThermometer$delegate = i.n0(new ThermometerDrawableLambda(2, this, context));
        this.bgFace$delegate = i.n0(new ThermometerDrawableLambda(1, this, context));
        this.bgAttention$delegate = i.n0(new ThermometerDrawableLambda(0, this, context));
        this.textPaint$delegate = i.n0(new AttentionThermometerPaintFactory(1, this, context));
        this.attentionPaint$delegate = i.n0(new AttentionThermometerPaintFactory(0, this, context));
    }

    private final Paint getAttentionPaint() {
        return (Paint) this.attentionPaint$delegate.getValue();
    }

    private final float getAttentionTextSize() {
        return ((Number) this.attentionTextSize$delegate.getValue()).floatValue();
    }

    private final Drawable getBgAttention() {
        return (Drawable) this.bgAttention$delegate.getValue();
    }

    private final float getBgAttentionLeft() {
        return ((Number) this.bgAttentionLeft$delegate.getValue()).floatValue();
    }

    private final int getBgAttentionSize() {
        return ((Number) this.bgAttentionSize$delegate.getValue()).intValue();
    }

    private final Drawable getBgFace() {
        return (Drawable) this.bgFace$delegate.getValue();
    }

    private final float getBgFaceLeft() {
        return ((Number) this.bgFaceLeft$delegate.getValue()).floatValue();
    }

    private final int getBgFaceSize() {
        return ((Number) this.bgFaceSize$delegate.getValue()).intValue();
    }

    private final float getBgFaceTop() {
        return ((Number) this.bgFaceTop$delegate.getValue()).floatValue();
    }

    private final Drawable getBgThermometer() {
        return (Drawable) this.bgThermometer$delegate.getValue();
    }

    private final int getBgThermometerHeight() {
        return ((Number) this.bgThermometerHeight$delegate.getValue()).intValue();
    }

    private final int getBgThermometerWidth() {
        return ((Number) this.bgThermometerWidth$delegate.getValue()).intValue();
    }

    private final float getPipeBottom() {
        return ((Number) this.pipeBottom$delegate.getValue()).floatValue();
    }

    private final int getPipeLeft() {
        return ((Number) this.pipeLeft$delegate.getValue()).intValue();
    }

    /**
     * Pipe length grows linearly with the ratio; with a max length of 200 and attention 45 it is
     * 90.
     */
    private final float getPipeLength() {
        return getPipeMaxLength() * getRatio();
    }

    private final float getPipeMaxLength() {
        return ((Number) this.pipeMaxLength$delegate.getValue()).floatValue();
    }

    private final float getPipeWidth() {
        return ((Number) this.pipeWidth$delegate.getValue()).floatValue();
    }

    /**
     * Clamps attention into a 0..1 fraction of the full pipe: -5 gives 0, 45 gives 0.45, 130 gives
     * 1.
     */
    private final float getRatio() {
        float value = this.attention;
        if (value <= 0.0f) {
            return 0.0f;
        }
        if (value >= 100.0f) {
            return 1.0f;
        }
        return value / 100.0f;
    }

    private final Paint getTextPaint() {
        return (Paint) this.textPaint$delegate.getValue();
    }

    public final float getAttention() {
        return this.attention;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order matters: the thermometer goes first so the pipe, face and badge are
        // painted over it.
        getBgThermometer().draw(canvas);
        // The line runs through the pipe's horizontal center, so half the pipe width is added to
        // its left edge.
        float pipeLineX = ((float) getPipeLeft()) + (getPipeWidth() / ((float) 2)) + 0.0f;
        // Canvas y grows downward, so the top of the pipe is the bottom minus its length; at
        // attention 0 the top equals the bottom and the line has zero length.
        float pipeTop = (getPipeBottom() - getPipeLength()) + 0.0f;
        canvas.drawLine(pipeLineX, getPipeBottom(), pipeLineX, pipeTop, getAttentionPaint());
        float faceLeft = getBgFaceLeft();
        float faceTop = getBgFaceTop();
        // The translation is undone in finally via restoreToCount, so an exception in draw cannot
        // leave later drawing shifted.
        int count = canvas.save();
        canvas.translate(faceLeft, faceTop);
        try {
            getBgFace().draw(canvas);
        } finally {
            canvas.restoreToCount(count);
        }
        // Places the badge just above the pipe's current top, lifted by its own size plus half the
        // pipe width, so it rises as attention grows; with pipeTop 300, size 40 and pipe width 10
        // it starts at 255.
        float attentionTop = ((pipeTop - ((float) getBgAttentionSize())) - 0.0f) - (getPipeWidth() / ((float) 2));
        float attentionLeft = getBgAttentionLeft();
        int count2 = canvas.save();
        canvas.translate(attentionLeft, attentionTop);
        try {
            getBgAttention().draw(canvas);
        } finally {
            canvas.restoreToCount(count2);
        }
        String text = ViewUtils.formatValue(this.attention);
        // Integer division halves the badge size before conversion, so an odd size such as 45
        // yields 22, not 22.5.
        float textLeft = getBgAttentionLeft() + ((float) (getBgAttentionSize() / 2)) + 0.0f;
        Paint.FontMetrics fm = getTextPaint().getFontMetrics();
        // Centers the text vertically in the badge: ascent is negative, so -(ascent + descent) / 2
        // moves the baseline down; with ascent -20 and descent 5 it lands 7.5 px below the badge's
        // center.
        canvas.drawText(text, textLeft, attentionTop + ((float) (getBgAttentionSize() / 2)) + 0.0f + ((-(fm.ascent + fm.descent)) / ((float) 2)), getTextPaint());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable bgThermometer = getBgThermometer();
        // resolveSize takes the thermometer's intrinsic size as the wanted size and lets the
        // parent's spec cap or override it.
        setMeasuredDimension(View.resolveSize(bgThermometer.getIntrinsicWidth(), widthMeasureSpec), View.resolveSize(getBgThermometer().getIntrinsicHeight(), heightMeasureSpec));
    }

    public final void setAttention(float value) {
        // Repeating the current value does nothing; since attention starts at 0, calling
        // setAttention(0) first leaves the paint and tints as they were created.
        if (this.attention != value) {
            this.attention = value;
            int color = this.attentionColors.interpolateColor(value);
            getAttentionPaint().setColor(color);
            // The badge and face share the pipe's color so all three parts change color together.
            getBgAttention().setTint(color);
            getBgFace().setTint(color);
            // Needed because the new length and colors only appear on the next onDraw.
            invalidate();
        }
    }

    // Static accessors for the private getters.
    public static final Paint attentionPaintOf(AttentionThermometerView view) {
        return view.getAttentionPaint();
    }

    public static final float attentionTextSizeOf(AttentionThermometerView view) {
        return view.getAttentionTextSize();
    }

    public static final int bgAttentionSizeOf(AttentionThermometerView view) {
        return view.getBgAttentionSize();
    }

    public static final int bgFaceSizeOf(AttentionThermometerView view) {
        return view.getBgFaceSize();
    }

    public static final int bgThermometerHeightOf(AttentionThermometerView view) {
        return view.getBgThermometerHeight();
    }

    public static final int bgThermometerWidthOf(AttentionThermometerView view) {
        return view.getBgThermometerWidth();
    }

    public static final float pipeWidthOf(AttentionThermometerView view) {
        return view.getPipeWidth();
    }
}
