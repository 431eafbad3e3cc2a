/*
 * Builds a ReportApplication, calls initialize on it with the given context and returns it from b.
 * a returns a new, empty list, so no other b types are named as needed first.
 */
package tech.velvivan.jalrivia.report;

import android.content.Context;

import app.focus.report.ReportApplication;

import b1.t.c.j;

import java.util.ArrayList;
import java.util.List;

import x0.y.b;

public final class ReportInitializer implements b {
    @Override
    public Object b(Context context) {
        j.e(context, "context");
        ReportApplication reportApplication = new ReportApplication();
        reportApplication.initialize(context);
        return reportApplication;
    }

    @Override
    public List<Class<? extends b<?>>> a() {
        return new ArrayList();
    }
}
