/*
 * Runnable that turns one sample into a point on a RealTimeFocusChart, appends it to the chart's
 * points and asks for a redraw.
 */
package course.dialog.feedback;

import android.graphics.PointF;

import tech.velvivan.jalrivia.course.ui.widget.RealTimeFocusChart;

/**
 * 向图表添加一个点并重绘。
 */
public final class ChartPointUpdater implements Runnable {

	public final RealTimeFocusChart chart;
	public final int index;
	public final double value;

	public ChartPointUpdater(RealTimeFocusChart chart, int index, double value) {
		this.chart = chart;
		this.index = index;
		this.value = value;
	}

	@Override
	public final void run() {
		RealTimeFocusChart chart = this.chart;
		// The index is divided by 60 before scaling, so index 30 with xScale 200 lands at originX
		// + 100.
		float x = chart.originX + (float) index / 60.0F * chart.xScale;
		// Canvas y grows downward, so larger values sit higher above plotBottom.
		float y = chart.plotBottom - (float) value * chart.yScale;
		chart.points.add(new PointF(x, y));
		this.chart.postInvalidate();
	}
}
