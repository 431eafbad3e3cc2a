package tech.velvivan.jalrivia.report.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import app.report.model.ChartRecordModel;
import app.report.model.SectionReportModel;
import tech.velvivan.jalrivia.full.R;

/**
 * FocusChartWrapper's attention chart: the student's and the class's attention (0 to 100) over the record's minutes as
 * cubic lines; a checked section shows that section's minutes alone.
 */
public final class FocusCubicChart extends LineChart {
    private List<SectionReportModel> sections = new ArrayList<>();

    public FocusCubicChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAxisLeft().e(0f);
        getAxisLeft().d(100f);
    }

    /** The record's lines: the student's (orange) and the class's (blue), each point (minute, attention). */
    public void setData(ChartRecordModel record) {
        sections = record.sectionReportList;
        setData(new LineData(line(record.studentPointFs, "student", R.color.base_colorChartOrange),
                line(record.classPointFs, "class", R.color.base_colorChartBlue)));
    }

    /** Shows the minutes of section SECTION: from the end of the sections before it, its duration wide. */
    public void setCheckedSection(int section) {
        float start = 0f;
        for (int i = 0; i < section; i++) start += sections.get(i).duration;
        setVisibleXRangeMaximum(sections.get(section).duration);
        a(start + sections.get(section).duration);
    }

    private LineDataSet line(List<PointF> points, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        for (PointF point : points) entries.add(new Entry(point.x, point.y));
        LineDataSet set = new LineDataSet(entries, label);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.c(ContextCompat.getColor(getContext(), color));
        return set;
    }
}
