/*
 * Looks up the evaluation view model: invoke() passes the stored owner, the
 * EvaluationReportViewModel class, and the qualifier and parameters given at construction to
 * v_2.a, then returns the result. EvaluationReportFragment creates it with itself as the owner and
 * null for both other values.
 */
package tech.velvivan.jalrivia.report.fragment;

import focus.course.feature.report.viewmodel.EvaluationReportViewModel;

import v.o.n;
import v.x.v_2;

import y.o.b.a;
import y.o.c.j;
import y.o.c.r;

public final class EvaluationViewModelResolver extends j implements a {
    public final b0.c.c.k.a $qualifier;
    public final a $parameters;
    public final n $this_sharedViewModel;

    public EvaluationViewModelResolver(n owner, b0.c.c.k.a qualifier, a parameters) {
        super(0);
        this.$this_sharedViewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        n owner = this.$this_sharedViewModel;
        return v_2.a(owner, r.a(EvaluationReportViewModel.class), this.$qualifier, this.$parameters);
    }
}
