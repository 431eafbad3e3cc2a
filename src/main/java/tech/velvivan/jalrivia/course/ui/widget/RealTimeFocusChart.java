/*
 * An area chart of focus values over time, with labelled axes. onSizeChanged sets the plot
 * rectangle from fixed dp margins and padding. It also computes the scales (y spans 0 to 100 and x
 * spans 0 to maxTickValue), the label step and smoothness, and installs a vertical gradient
 * shader. onDraw smooths the points and fills a closed curve down to the baseline. It then draws
 * the x labels and unit, the horizontal guides at the yAxisValues with their labels, and the y
 * unit. The points are used as pixel coordinates as they stand. setMaxTime affects the scales only
 * at the next onSizeChanged.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import b1.o.e_2;
import b1.v.d;

import kotlin.Lazy;
import kotlin.collections.IntIterator;
import b1.t.c.Intrinsics;
import kotlin.ranges.IntRange;

import app.base.ViewUtils;
import course.dialog.feedback.PlainPaintFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

import unnamed.ChartPaintFactory;

import y0.o.a.i;

public final class RealTimeFocusChart extends View {
    public int maxTime;
    /**
     * Set by setMaxTime and stays at its sentinel value until then.
     */
    public int maxTickValue;
    public int tickStep;
    public float xScale;
    /**
     * Pixels per focus unit on the 0 to 100 scale.
     */
    public float yScale;
    public float originX;
    public float originY;
    public float plotRight;
    public float plotBottom;
    public float textOffset;
    /**
     * Passed to ViewUtils.smoothPoints, and reset from tickStep on each size change.
     */
    public double smoothness;
    public int[] yAxisValues;
    /**
     * Reused and reset on every draw.
     */
    public Path path;
    /**
     * The control points are reused fields, so drawing each segment allocates nothing.
     */
    public final PointF tangentA;
    public final PointF tangentB;
    public List<PointF> points;
    public final int[] gradientColors;
    public final String xUnit;
    public final String yUnit;
    public final float axisTextSize;
    public final float labelOffset;
    public final int lineColor;
    public final Lazy chartPaint;
    public final Lazy textPaint;
    public final Lazy linePaint;

    public final int getMaxTime() {
        return this.maxTime;
    }

    public final void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
        // Integer division truncates: 1800 gives 30, and 150 gives 2.
        this.maxTickValue = maxTime / 60;
    }


    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.points.isEmpty()) {
            List<PointF> smoothed = ViewUtils.smoothPoints(this.points, this.smoothness);
            // The fill needs at least two smoothed points; the axes are drawn either way.
            if (smoothed.size() > 1) {
                this.path.reset();
                PointF first = smoothed.get(0);
                PointF current = smoothed.get(0);
                Path chartPath = this.path;
                // Starting on the baseline at originX lets the closed path fill down to the axis.
                chartPath.moveTo(this.originX, this.plotBottom);
                chartPath.lineTo(first.x, first.y);
                int last = smoothed.size() - 1;
                for (int i = 0; i < last; i++) {
                    PointF previous = smoothed.get(i);
                    current = smoothed.get(i + 1);
                    // Both control points sit at the midpoint x, so each segment leaves and enters
                    // horizontally. For example, (0,100) to (40,60) uses controls at (20,100) and
                    // (20,60).
                    float midX = (previous.x + current.x) / 2.0f;
                    this.tangentA.x = midX;
                    this.tangentA.y = previous.y;
                    this.tangentB.x = midX;
                    this.tangentB.y = current.y;
                    chartPath.cubicTo(this.tangentA.x, this.tangentA.y, this.tangentB.x, this.tangentB.y, current.x, current.y);
                }
                // Drops to the baseline under the last point, and close() returns to the start.
                chartPath.lineTo(current.x, this.plotBottom);
                chartPath.close();
                if (canvas != null) {
                    canvas.drawPath(this.path, getChartPaint());
                }
            }
        }
        getTextPaint().setTextAlign(Paint.Align.CENTER);
        // Subtracting the negative ascent puts the label tops at plotBottom, then textOffset moves
        // them further down.
        float labelY = (this.plotBottom - getTextPaint().ascent()) + this.textOffset;
        Iterator it = d.g(new IntRange(0, this.maxTickValue), this.tickStep).iterator();
        while (it.hasNext()) {
            int tick = ((IntIterator) it).nextInt();
            if (canvas != null) {
                // Each tick value sits at originX + tick × xScale, so with xScale 20 a tick of 12
                // is placed at originX + 240.
                canvas.drawText(String.valueOf(tick), (((float) tick) * this.xScale) + this.originX, labelY, getTextPaint());
            }
        }
        if (canvas != null) {
            canvas.drawText(this.xUnit, this.plotRight + this.labelOffset, labelY, getTextPaint());
        }
        getTextPaint().setTextAlign(Paint.Align.RIGHT);
        float labelRight = this.originX - this.axisTextSize;
        for (int value : this.yAxisValues) {
            // With yScale 2, the value 35 draws its guide 70 px above plotBottom.
            float lineY = this.plotBottom - (((float) value) * this.yScale);
            Paint.FontMetrics fontMetrics = getLinePaint().getFontMetrics();
            // Offset by half the line paint's font height, measured with the line paint's metrics.
            float textY = lineY + ((fontMetrics.bottom - fontMetrics.top) / 2.0f);
            if (canvas != null) {
                canvas.drawLine(this.originX, lineY, this.plotRight, lineY, getLinePaint());
            }
            if (canvas != null) {
                canvas.drawText(String.valueOf(value), labelRight, textY, getTextPaint());
            }
        }
        if (canvas != null) {
            canvas.drawText(this.yUnit, labelRight, this.originY - this.axisTextSize, getTextPaint());
        }
    }


    private final Paint getChartPaint() {
        return (Paint) this.chartPaint.getValue();
    }

    private final Paint getLinePaint() {
        return (Paint) this.linePaint.getValue();
    }

    private final Paint getTextPaint() {
        return (Paint) this.textPaint.getValue();
    }


    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The plot is inset by 150 dp left, 68 dp top, 120 dp right and 72 dp bottom, plus
        // padding.
        this.originX = ViewUtils.dpToPx(150.0f) + ((float) getPaddingLeft());
        this.originY = ViewUtils.dpToPx(68.0f) + ((float) getPaddingTop());
        this.plotRight = ((float) w) - ViewUtils.dpToPx(120.0f);
        this.plotRight -= (float) getPaddingRight();
        this.plotBottom = ((float) h) - ViewUtils.dpToPx(72.0f);
        this.plotBottom -= (float) getPaddingBottom();
        // For example, a plot from y 200 to y 500 gives 3 px per focus unit.
        this.yScale = (this.plotBottom - this.originY) / 100.0f;
        // max(1, …) guards against a zero or sentinel maxTickValue, which otherwise would divide
        // by zero or go negative.
        this.xScale = (this.plotRight - this.originX) / ((float) Math.max(1, this.maxTickValue));
        // Aims at about five labels: 30 gives a step of 6, and anything below 10 gives 1.
        this.tickStep = Math.max(1, this.maxTickValue / 5);
        this.smoothness = ((double) this.tickStep) * 0.5d;
        // The gradient runs from the plot top to its bottom, with the three colors at 0, 0.5 and
        // 1. CLAMP extends the end colors beyond that range.
        getChartPaint().setShader(new LinearGradient(this.originX, this.originY, this.originX, this.plotBottom, this.gradientColors, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP));
    }

    public RealTimeFocusChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.e(context, "context");
        // Integer.MIN_VALUE marks an unset value. If maxTickValue keeps it, the label range 0 to
        // MIN_VALUE is empty, so no x labels are drawn.
        this.maxTime = Integer.MIN_VALUE;
        this.smoothness = 0.5d;
        this.tickStep = Integer.MIN_VALUE;
        this.maxTickValue = Integer.MIN_VALUE;
        this.textOffset = ViewUtils.dpToPx(8.0f);
        // The focus values that get a horizontal guide line and a label.
        this.yAxisValues = new int[]{0, 35, 65, 100};
        this.path = new Path();
        this.tangentA = new PointF();
        this.tangentB = new PointF();
        this.points = new ArrayList();
        Context context2 = context;
        // Resolved in this order, so orange sits at the plot top and yellow at the bottom.
        int[] colorIds = {R.color.course_colorRealtimeChartOrange, R.color.course_colorRealtimeChartGreen,
                R.color.course_colorRealtimeChartYellow};
        ArrayList<Integer> colors = new ArrayList<>(3);
        for (int index = 0; index < 3; index++) {
            colors.add(Integer.valueOf(ContextCompat.getColor(context2, colorIds[index])));
        }
        this.gradientColors = e_2.J(colors);
        String string = context.getString(R.string.course_line_graph_x_unit);
        Intrinsics.d(string, "context.getString(R.stri\u2026course_line_graph_x_unit)");
        this.xUnit = string;
        String string2 = context.getString(R.string.course_line_graph_y_unit);
        Intrinsics.d(string2, "context.getString(R.stri\u2026course_line_graph_y_unit)");
        this.yUnit = string2;
        this.axisTextSize = getResources().getDimension(R.dimen.base_medium_size);
        this.labelOffset = getResources().getDimension(R.dimen.base_extra_large_size);
        this.lineColor = ContextCompat.getColor(context2, R.color.course_colorRealtimeChartLine);
        // Each paint is Lazy and is built on first use by its getter.
        this.chartPaint = i.n0(PlainPaintFactory.instance);
        this.textPaint = i.n0(new ChartPaintFactory(1, context2));
        this.linePaint = i.n0(new ChartPaintFactory(0, this));
    }
}
