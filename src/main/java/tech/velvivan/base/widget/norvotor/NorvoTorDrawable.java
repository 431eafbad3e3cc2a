/*
 * Paints the ball for BaseNorvoTor: a circle filled with a vertical gradient from white to the
 * current level colour, with three wave layers drawn over it. Its bounds are set by
 * BaseNorvoTor.onSizeChanged and passed on to every wave. Colour changes arrive through
 * setEvaluatedColor, driven by an ObjectAnimator in BaseNorvoTor, which rebuilds the gradient and
 * tints the primary wave on each step.
 */
package tech.velvivan.base.widget.norvotor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base.ViewUtils;

import tech.velvivan.base.widget.WaveDrawable;

import y0.o.a.i;

public final class NorvoTorDrawable extends Drawable {
    public final Lazy primaryWave$delegate;
    public final Lazy tertiaryWave$delegate;
    public final Lazy secondaryWave$delegate;
    public final Lazy fillPaint$delegate;
    /**
     * Level colours in the order none, low, middle, high.
     */
    public final int[] levelColors;
    /**
     * The target colour of the latest attention level, set at once when a colour animation starts.
     */
    public int currentColor;

    // Translucent white used by the secondary and tertiary waves.
    public final int waveColor;

    public final WaveDrawable getPrimaryWave() {
        return (WaveDrawable)primaryWave$delegate.getValue();
    }
    public final WaveDrawable getSecondaryWave() {
        return (WaveDrawable)secondaryWave$delegate.getValue();
    }
    public final WaveDrawable getTertiaryWave() {
        return (WaveDrawable)tertiaryWave$delegate.getValue();
    }

    @Keep
    public final void setEvaluatedColor(int color) {
        // The gradient is rebuilt only when the colour changes, since each step makes a new
        // LinearGradient from the current bounds.
        if(this.animatedColor != color) {
            this.animatedColor = color;
            ((Paint)this.fillPaint$delegate.getValue()).setShader(this.createGradient(this.animatedColor));
            WaveDrawable primaryWave = this.getPrimaryWave();
            int animatedColor = this.animatedColor;
            primaryWave.paint.setColor(animatedColor);
        }
    }
    /**
     * The colour last applied by the animator, which can lag behind currentColor while an
     * animation runs.
     */
    public int animatedColor;

    @Override
    public void draw(Canvas canvas) {
        // The fill circle's radius is half the shorter side of the bounds, so it matches the
        // circle BaseNorvoTor clips to.
        canvas.drawCircle(this.getBounds().exactCenterX(), this.getBounds().exactCenterY(), Math.min(this.getBounds().width(), this.getBounds().height()) / 2.0F, (Paint)this.fillPaint$delegate.getValue());
        // Waves paint back to front, tertiary then secondary then primary, so the coloured primary
        // wave ends up on top.
        this.getTertiaryWave().draw(canvas);
        this.getSecondaryWave().draw(canvas);
        this.getPrimaryWave().draw(canvas);
    }

    public final LinearGradient createGradient(int color) {
        // The gradient runs straight down the middle from y 0 to the bounds height, from opaque
        // white (-1) to the given colour; CLAMP repeats the end colours beyond that span.
        return new LinearGradient((float)this.getBounds().width() / (float)2, 0.0F, (float)this.getBounds().width() / (float)2, (float)this.getBounds().height(), -1, color, Shader.TileMode.CLAMP);
    }

    /**
     * Alpha and colour filters are ignored; the view fades its icons itself instead.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Every wave shares the ball's bounds, so a resize moves all layers together.
        this.getPrimaryWave().setBounds(left, top, right, bottom);
        this.getTertiaryWave().setBounds(left, top, right, bottom);
        this.getSecondaryWave().setBounds(left, top, right, bottom);
    }

    public NorvoTorDrawable(Context context) {
        super();
        // Colour order none, low, middle, high must match the indexes used in
        // BaseNorvoTor.onAttentionChanged.
        this.levelColors = new int[]{ContextCompat.getColor(context, tech.velvivan.jalrivia.full.R.color.base_focus_ball_none),
                ContextCompat.getColor(context, tech.velvivan.jalrivia.full.R.color.base_focus_ball_low),
                ContextCompat.getColor(context, tech.velvivan.jalrivia.full.R.color.base_focus_ball_middle),
                ContextCompat.getColor(context, tech.velvivan.jalrivia.full.R.color.base_focus_ball_high)};

        this.waveColor = ViewUtils.withAlpha(-1, 0.41F);
        this.primaryWave$delegate = i.n0(new NorvoTorDrawableWaveFactory(0, this));
        this.tertiaryWave$delegate = i.n0(new NorvoTorDrawableWaveFactory(2, this));
        this.secondaryWave$delegate = i.n0(new NorvoTorDrawableWaveFactory(1, this));

        // Fill paint with a vertical gradient from white to the lowest level colour.
        final class FillPaintFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Paint paint = new Paint(1);
                NorvoTorDrawable drawable = NorvoTorDrawable.this;
                paint.setShader(drawable.createGradient(drawable.levelColors[0]));
                return paint;
            }

            public FillPaintFactory() {
                super(0);
            }
        }
        this.fillPaint$delegate = i.n0(new FillPaintFactory());
        // Both colours start at the none level, so a first attention of zero or less starts no
        // colour animation.
        this.currentColor = this.levelColors[0];
        this.animatedColor = this.levelColors[0];
    }
}
