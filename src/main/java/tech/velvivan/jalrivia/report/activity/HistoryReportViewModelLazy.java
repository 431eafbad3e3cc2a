package tech.velvivan.jalrivia.report.activity;

import app.course.modules.report.viewmodel.ReportUserViewModel;

import v.o.n;
import v.x.v_2;

import y.o.b.a;
import y.o.c.j;
import y.o.c.r;

// Resolves the history report view model for its owner when the lazy value is first read.
public final class HistoryReportViewModelLazy extends j implements a {
    public final n owner;
    public final b0.c.c.k.a qualifier;
    public final a parameters;

    /**
     * The activity passes null for both the qualifier and the parameters.
     */
    public HistoryReportViewModelLazy(n nVar, b0.c.c.k.a aVar, a aVar2) {
        super(0);
        this.owner = nVar;
        this.qualifier = aVar;
        this.parameters = aVar2;
    }

    @Override
    public Object invoke() {
        n owner = this.owner;
        b0.c.c.k.a aVar = this.qualifier;
        a aVar2 = this.parameters;
        // The view model is resolved by the ReportUserViewModel class, the type the activity casts
        // the delegate value to.
        return v_2.a(owner, r.a(ReportUserViewModel.class), aVar, aVar2);
    }
}
