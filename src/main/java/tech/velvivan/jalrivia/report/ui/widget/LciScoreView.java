/*
 * Paints a gauge as a full track arc and, over it, a second arc whose sweep is the score's share
 * of 100, with the score as text at the centre; setScore stores the value and invalidates so
 * onDraw repaints.
 */
package tech.velvivan.jalrivia.report.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The LCI page's gauge (LciReportFragment): an arc filled to the score out of 100, the score in its middle.
 */
public final class LciScoreView extends View {
    public int score;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LciScoreView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(16f);
        trackPaint.setColor(0xFFE0E0E0);
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setStrokeWidth(16f);
        scorePaint.setColor(0xFF26A69A);
        textPaint.setColor(0xFF263238);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48f);
    }

    public final void setScore(int score) {
        this.score = score;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 16-pixel shrink matches the stroke width, and with the 8-pixel offset half the
        // stroke stays inside the view on every side.
        float size = Math.min(getWidth(), getHeight()) - 16f;
        RectF oval = new RectF(8f, 8f, 8f + size, 8f + size);
        // The track starts at 135 degrees and sweeps 270, leaving the gap at the bottom.
        canvas.drawArc(oval, 135f, 270f, false, trackPaint);
        // The score is clamped to 0..100 first: 50 sweeps 135 degrees, while 120 only fills the
        // whole 270.
        canvas.drawArc(oval, 135f, 270f * Math.max(0, Math.min(score, 100)) / 100f, false, scorePaint);
        // The text shows the unclamped score, and drawText's y is the baseline, so the digits sit
        // above the exact centre.
        canvas.drawText(String.valueOf(score), oval.centerX(), oval.centerY(), textPaint);
    }
}
