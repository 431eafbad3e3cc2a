/*
 * Runnable that raises a FocusRadarChart's animIndex by one and then starts its animation, so
 * every run animates the next index.
 */
package report.widgets;

import tech.velvivan.jalrivia.report.ui.widget.FocusRadarChart;

public final class RadarChartRefresher implements Runnable {

    public RadarChartRefresher(FocusRadarChart chart) {
        this.chart = chart;
    }

    @Override
    public final void run() {
        FocusRadarChart radarChart = this.chart;
        radarChart.animIndex = radarChart.animIndex + 1;
        this.chart.startAnimation();
    }

    public final FocusRadarChart chart;
}
