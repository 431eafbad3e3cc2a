/*
 * Draws every radar data set around the same centre: for each entry a spoke and its title at the
 * spoke's tip, then a filled polygon whose vertices sit along the spokes at the entry's share of
 * that set's largest value. setDataSet replaces the whole list and invalidates, so the next onDraw
 * paints only the new list. The three paints are set up once in the constructor and shared by
 * every set.
 */
package tech.velvivan.jalrivia.report.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import report.widgets.RadarChartData;
import report.widgets.RadarDataEntry;

/**
 * The dimension radar of the focus evaluation report (DimensionView's FocusAnimationRadarChart shows it once its web
 * animation has run): one axis an entry, each data set a polygon scaled to the largest value, its centre title in the middle.
 */
public final class FocusRadarChart extends View {
    public List<RadarChartData> dataSet = new ArrayList<>();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusRadarChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(0xFFB0BEC5);
        areaPaint.setColor(0x8842A5F5);
        textPaint.setColor(0xFF37474F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28f);
    }

    public final void setDataSet(List<RadarChartData> radarDataSet) {
        this.dataSet = radarDataSet;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is three quarters of the shorter half-side; a 400 by 300 view gives centre
        // (200, 150) and radius 112.5, leaving room around the spoke tips for the titles.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.75f;
        for (RadarChartData data : dataSet) {
            List<RadarDataEntry> entries = data.radarEntries;
            double max = 0;
            // max starts at 0, so when every value is zero or negative each share below becomes 0
            // and the polygon shrinks to the centre instead of dividing by zero.
            for (RadarDataEntry entry : entries) max = Math.max(max, entry.value);
            Path area = new Path();
            for (int i = 0; i < entries.size(); i++) {
                // Starting at minus half pi puts the first spoke straight up, and screen y grows
                // downward, so the rest follow clockwise; four entries sit at -90, 0, 90 and 180
                // degrees.
                double angle = 2 * Math.PI * i / entries.size() - Math.PI / 2;
                float x = cx + (float) (radius * Math.cos(angle)), y = cy + (float) (radius * Math.sin(angle));
                canvas.drawLine(cx, cy, x, y, webPaint);
                canvas.drawText(entries.get(i).title, x, y, textPaint);
                float share = max > 0 ? (float) (entries.get(i).value / max) : 0f;
                // The vertex moves along its spoke by the share; value 3 against a max of 6 puts
                // it halfway out.
                float px = cx + (x - cx) * share, py = cy + (y - cy) * share;
                if (i == 0) area.moveTo(px, py); else area.lineTo(px, py);
            }
            area.close();
            canvas.drawPath(area, areaPaint);
            canvas.drawText(data.centerTitle, cx, cy, textPaint);
        }
    }
}
