/*
 * A square timer face. It draws a stroked outer ring, a filled inner disc and 60 faint tick marks,
 * then redraws the first progressDegree ticks in full color, clockwise from twelve o'clock.
 * setProgressTime maps elapsed time onto 0 to 60 ticks relative to maxTime and redraws only when
 * the tick count changes. onMeasure forces a square of the smaller side, and onSizeChanged derives
 * the center, the diameter, the top inset and 6 degrees per tick from size and padding.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import b1.v.d;

import kotlin.Lazy;
import kotlin.collections.IntIterator;
import b1.t.c.Intrinsics;

import app.base.ViewUtils;
import course.dialog.feedback.AntiAliasPaintFactory;
import course.dialog.feedback.PomodoroPaintFactory;

import java.util.Iterator;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

/**
 * 番茄计时器
 */
public final class PomodoroTimer extends View {

    public final float strokeWidth = ViewUtils.dpToPx(2f);
    public final float degreeLength = ViewUtils.dpToPx(4f);
    /**
     * Distance from the top padding edge down to where each tick starts.
     */
    public final float degreeInset = ViewUtils.dpToPx(16f);
    public final float tickLength = ViewUtils.dpToPx(6f);
    /**
     * Divisor for progress. setMaxTime only stores it, so the tick count updates on the next
     * progressTime change.
     */
    public int maxTime = 300;

    /** 进度时间 */
    public int progressTime;

    /** 进度刻度数 */
    public int progressDegree;

    public float centerX;
    public float centerY;
    public float diameter;
    /**
     * Degrees per tick; stays 1 until the first onSizeChanged sets it to 6.
     */
    public float degreeScale = 1f;
    /**
     * The top padding; tick positions are measured down from it.
     */
    public float radiusOffset;

    /**
     * Kotlin Lazy, so the paint is created on the first getCirclePaint call and then reused.
     */
    public final Lazy circlePaint = i.n0(AntiAliasPaintFactory.instance);

    public final Lazy degreePaint = i.n0(new PomodoroPaintFactory(this));

    public final int activeColor;
    public final int backgroundColor;
    public final int tickColor;

    public PomodoroTimer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.e(context, "context");
        activeColor = ContextCompat.getColor(context, R.color.base_colorPrimary);
        backgroundColor = ContextCompat.getColor(context, R.color.course_colorPanelDark);
        tickColor = ContextCompat.getColor(context, R.color.course_colorDegreeGreen);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One paint serves both circles, so its style and color are reset before each one.
        getCirclePaint().setStyle(Paint.Style.STROKE);
        getCirclePaint().setColor(activeColor);
        getCirclePaint().setStrokeWidth(strokeWidth);
        if (canvas != null) {
            // Insetting the radius by half the stroke keeps the centered stroke inside the
            // diameter: a diameter of 300 and a stroke of 6 give a radius of 147 and an outer edge
            // at 150.
            canvas.drawCircle(centerX, centerY, diameter / 2f - strokeWidth / 2f, getCirclePaint());
        }

        getCirclePaint().setStyle(Paint.Style.FILL);
        getCirclePaint().setColor(backgroundColor);
        if (canvas != null) {
            // This radius (150 − 6 = 144) ends exactly at the ring's inner edge (147 − 3).
            canvas.drawCircle(centerX, centerY, diameter / 2 - strokeWidth, getCirclePaint());
        }

        // The background ticks use the tick color with a 0.2 alpha factor.
        getDegreePaint().setColor(ViewUtils.withAlpha(tickColor, 0.2f));
        Iterator iterator = d.h(0, 60).iterator();
        while (iterator.hasNext()) {
            int i = ((IntIterator) iterator).nextInt();
            if (canvas != null) {
                int save = canvas.save();
                // Each tick is drawn as a vertical line at the top and then rotated about the
                // center. With 6 degrees per tick, tick 15 lands at 90 degrees, or three o'clock.
                canvas.rotate(i * degreeScale, this.centerX, this.centerY);
                try {
                    float lineTop = this.radiusOffset + this.degreeInset;
                    canvas.drawLine(this.centerX, lineTop, this.centerX, lineTop + this.tickLength, getDegreePaint());
                } finally {
                    // Restoring in finally keeps rotations from piling up across ticks, even if a
                    // draw throws.
                    canvas.restoreToCount(save);
                }
            }
        }

        // Progress ticks are redrawn at full color over the faint ones already drawn.
        getDegreePaint().setColor(tickColor);
        Iterator it = d.h(0, progressDegree).iterator();
        while (it.hasNext()) {
            int i = ((IntIterator) it).nextInt();
            if (canvas != null) {
                int save = canvas.save();
                canvas.rotate(i * degreeScale, this.centerX, this.centerY);
                try {
                    float lineTop = this.radiusOffset + this.degreeInset;
                    canvas.drawLine(this.centerX, lineTop, this.centerX, lineTop + this.tickLength, getDegreePaint());
                } finally {
                    canvas.restoreToCount(save);
                }
            }
        }
    }

    private final Paint getCirclePaint() {
        return (Paint) circlePaint.getValue();
    }

    private final Paint getDegreePaint() {
        return (Paint) degreePaint.getValue();
    }

    public final int getMaxTime() {
        return maxTime;
    }

    public final void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public final int getProgressTime() {
        return progressTime;
    }

    public final void setProgressTime(int progressTime) {
        if (this.progressTime != progressTime) {
            this.progressTime = progressTime;
            // The float cast avoids integer division: 150 of 300 gives 0.5 × 60 = 30.0, so 30
            // ticks (half the face).
            setProgressDegree(i.K0((float) progressTime / this.maxTime * 60));
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Takes the smaller side for both dimensions, so 400 × 300 becomes 300 × 300.
        if (measuredWidth > measuredHeight) {
            measuredWidth = measuredHeight;
        }
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float paddingLeft = (float) getPaddingLeft();
        float width = (float) w;
        float paddingRight = width - ((float) getPaddingRight());
        this.radiusOffset = (float) getPaddingTop();
        float height = (float) h;
        float paddingBottom = height - ((float) getPaddingBottom());
        this.centerX = (paddingLeft + paddingRight) / 2.0f;
        this.centerY = (this.radiusOffset + paddingBottom) / 2.0f;
        // The diameter comes from the horizontal content width alone: w 300 with 10 px padding on
        // each side gives 280, centered at 150.
        this.diameter = paddingRight - paddingLeft;
        this.degreeScale = 360.0f / 60.0f;
    }

    private final void setProgressDegree(int progressDegree) {
        if (this.progressDegree != progressDegree) {
            this.progressDegree = progressDegree;
            // Redrawing only on a changed tick count skips redraws for time steps within one tick.
            postInvalidate();
        }
    }
}
