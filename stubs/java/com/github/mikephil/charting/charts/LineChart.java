/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A line chart that draws its lines over the visible x range (from the x it was moved to, visibleXRange wide) and
 * the left axis's value range; k() is notifyDataSetChanged, a(x) moveViewToX, a(l, t, r, b) setExtraOffsets.
 */
public class LineChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float visibleXRange = Float.NaN;
    private float lowestVisibleX;
    public boolean highlightPerTap = true;
    public boolean highlightPerDrag = true;
    public boolean scaleEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
    }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; invalidate(); }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setVisibleXRangeMaximum(float range) { visibleXRange = range; }

    /**
     * This sets the same single range as the maximum does, while MPAndroidChart keeps the minimum
     * and maximum as separate zoom limits.
     */
    public void setVisibleXRangeMinimum(float range) { visibleXRange = range; }

    /**
     * The offsets become view padding in raw pixels here, while MPAndroidChart adds them as extra
     * offsets given in dp.
     */
    public void a(float left, float top, float right, float bottom) { setPadding((int) left, (int) top, (int) right, (int) bottom); }

    public void k() { invalidate(); }

    /** Moves the view so that X is its right edge (or shows from 0 while the data is shorter than the range). */
    public void a(float x) {
        lowestVisibleX = Float.isNaN(visibleXRange) ? 0f : Math.max(0f, x - visibleXRange);
        invalidate();
    }

    public float getLowestVisibleX() { return lowestVisibleX; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float range = Float.isNaN(visibleXRange) ? Math.max(1f, data.getXMax()) : visibleXRange;
        // Axis limits that are not set fall back to 0 and 100 here, while MPAndroidChart derives
        // them from the data.
        float min = Float.isNaN(axisLeft.axisMinimum) ? 0f : axisLeft.axisMinimum;
        float max = Float.isNaN(axisLeft.axisMaximum) ? 100f : axisLeft.axisMaximum;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            paint.setColor(set.color);
            for (int i = 1; i < set.getEntryCount(); i++) {
                float x0 = getPaddingLeft() + (set.getEntryForIndex(i - 1).getX() - lowestVisibleX) / range * w;
                float x1 = getPaddingLeft() + (set.getEntryForIndex(i).getX() - lowestVisibleX) / range * w;
                float y0 = getPaddingTop() + h - (set.getEntryForIndex(i - 1).getY() - min) / (max - min) * h;
                float y1 = getPaddingTop() + h - (set.getEntryForIndex(i).getY() - min) / (max - min) * h;
                canvas.drawLine(x0, y0, x1, y1, paint);
            }
        }
    }
}
