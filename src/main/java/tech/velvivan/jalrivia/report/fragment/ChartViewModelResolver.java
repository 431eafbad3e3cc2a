/*
 * Looks up the chart view model: invoke() passes the stored owner, the ChartReportViewModel class,
 * and the qualifier and parameters given at construction to v_2.a, then returns the result.
 * ChartReportFragment creates it with itself as the owner and null for both other values.
 */
package tech.velvivan.jalrivia.report.fragment;

import focus.course.feature.report.viewmodel.ChartReportViewModel;

import v.o.n;
import v.x.v_2;

import y.o.b.a;
import y.o.c.j;
import y.o.c.r;

public final class ChartViewModelResolver extends j implements a {
    public final b0.c.c.k.a $qualifier;
    public final a $parameters;
    public final n $this_sharedViewModel;

    public ChartViewModelResolver(n owner, b0.c.c.k.a qualifier, a parameters) {
        super(0);
        this.$this_sharedViewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        n owner = this.$this_sharedViewModel;
        return v_2.a(owner, r.a(ChartReportViewModel.class), this.$qualifier, this.$parameters);
    }
}
