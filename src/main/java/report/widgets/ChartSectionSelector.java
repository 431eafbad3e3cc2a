/*
 * Callback object that receives a section number and marks that section as checked on the
 * FocusCubicChart held in the wrapper's cached views.
 */
package report.widgets;

import b1.m;
import b1.t.b.l;

import org.jetbrains.annotations.NotNull;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.FocusChartWrapper;
import tech.velvivan.jalrivia.report.ui.widget.FocusCubicChart;

public final class ChartSectionSelector extends b1.t.c.k implements l {

    public ChartSectionSelector(@NotNull final FocusChartWrapper chartWrapper) {
        super(1);
        this.chartWrapper = chartWrapper;
    }

    @Override
    public Object j(Object o) {
        // Any Number is accepted and truncated by intValue, so 2.7 selects section 2. An argument
        // that is not a Number throws ClassCastException.
        int section = ((Number) o).intValue();
        ((FocusCubicChart) this.chartWrapper._$_findCachedViewById(R.id.focus_cubic_chart)).setCheckedSection(section);
        return m.a;
    }

    public final FocusChartWrapper chartWrapper;
}
