/*
 * Computes a radius from the chart's current size on every invoke, so a change in size shows on
 * the next call; a size of 600 gives 20.
 */
package app.liveclass.piechart;

import b1.t.b.Function0;
import b1.t.c.Lambda;

import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart;

public final class PieChartRadiusLambda extends Lambda implements Function0 {
    public final LiveClassPieChart chart;

    @Override
    public Object invoke() {
        // One thirtieth of the chart size
        return chart.size * 0.033333335F;
    }

    public PieChartRadiusLambda(LiveClassPieChart chart) {
        super(0);
        this.chart = chart;
    }
}
