/*
 * Draws a filled circle in the primary color with two chevron arrows side by side. The arrows'
 * stroke alphas cross-fade: the first uses arrowAlpha and the second uses 255 minus it. A
 * repeating animator started in the constructor drives arrowAlpha through setArrowAlpha, which
 * redraws on each change. onBoundsChange derives every size from the shorter side of the bounds.
 * Until bounds arrive, all sizes are zero and draw paints nothing visible.
 */
package tech.velvivan.jalrivia.liveclass.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

public final class ProgressDrawable extends Drawable {

    public ProgressDrawable(Context context) {
        color = ContextCompat.getColor(context, R.color.base_colorPrimary);

        // ObjectAnimator finds setArrowAlpha by the property name and ramps 0 to 255 and back over
        // 2 s. A repeat count of -1 makes it run without end, and linear pacing keeps the fade
        // even.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "arrowAlpha", 0, 255, 0);
        animator.setDuration(2000L);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public final int color;

    /**
     * Each arrow stroke drops arrowLength times this value over a horizontal run of arrowLength;
     * onBoundsChange also uses it to center the arrows.
     */
    public final float arrowRatio = 0.707f;
    public float size = 0f;
    public float radius = 0f;
    public float arrowLength = 0f;
    public float arrowOffset = 0f;
    public int arrowAlpha = 0;

    /**
     * The factory reads color, which the constructor assigns; getFillPaint casts this Lazy's value
     * to Paint.
     */
    public final Lazy fillPaint = i.n0(new Function0() {
        @Override
        public Object invoke() {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ProgressDrawable.this.color);
            paint.setStyle(Paint.Style.FILL);
            return paint;
        }
    });

    /**
     * Built by StrokePaintFactory; draw changes this paint's alpha before each arrow.
     */
    public final Lazy strokePaint = i.n0(StrokePaintFactory.INSTANCE);

    public final Paint getFillPaint() {
        return (Paint) fillPaint.getValue();
    }

    public final Paint getStrokePaint() {
        return (Paint) strokePaint.getValue();
    }

    @Keep
    public void setArrowAlpha(int alpha) {
        if (arrowAlpha != alpha) {
            arrowAlpha = alpha;
            invalidateSelf();
        }
    }

    /**
     * The eight floats form two segments: (0, 0) to (L, 0.707L), then back to (0, 1.414L), with L
     * = arrowLength. Together they make a right-pointing chevron placed at (x, y). Restoring the
     * saved count in finally keeps this translation from shifting the next arrow.
     */
    public final void drawArrow(Canvas canvas, float x, float y) {
        int save = canvas.save();
        canvas.translate(x, y);

        try {
            float[] arrow = new float[8];
            arrow[0] = 0f;
            arrow[1] = 0f;
            arrow[2] = arrowLength;
            arrow[3] = arrowLength * arrowRatio;
            arrow[4] = arrowLength;
            arrow[5] = arrowLength * arrowRatio;
            arrow[6] = 0f;
            arrow[7] = arrowLength * arrowRatio * 2;
            canvas.drawLines(arrow, getStrokePaint());
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // 绘制圆形底景
        canvas.drawCircle(size / 2, size / 2, radius, getFillPaint());

        // Both arrows share this paint, so its alpha must be set before each call. At arrowAlpha
        // 64 the first arrow draws at 64 and the second at 191.
        getStrokePaint().setAlpha(arrowAlpha);
        // 绘制第一个箭头
        drawArrow(canvas, size / 4, arrowOffset);

        getStrokePaint().setAlpha(255 - arrowAlpha);
        // 绘制第二个箭头
        drawArrow(canvas, size / 2, arrowOffset);
    }

    /**
     * Alpha and color filter reach only the circle's fill; the arrow strokes keep their animated
     * alpha.
     */
    @Override
    public void setAlpha(int alpha) {
        getFillPaint().setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        getFillPaint().setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (bounds != null) {
            int width = bounds.width();
            int height = bounds.height();
            final int size = width > height ? height : width;

            this.size = (float) size;
            this.radius = (float) size / 2;
            this.arrowLength = (float) size / 3;
            // Example: bounds of 120 × 90 give size 90, radius 45, arrowLength 30 and arrowOffset
            // 45 − 21.21 = 23.79. Each chevron then spans y 23.79 to 66.21 with its tip on the
            // center line y 45, and the arrows start at x 22.5 and 45.
            this.arrowOffset = ((float) size / 2) - (arrowLength * arrowRatio);
        }
    }
}
