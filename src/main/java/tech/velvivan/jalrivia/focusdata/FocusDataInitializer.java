/*
 * Creates a CourseApplication, hands KoinModules.koinModule to a helper along the way, and returns
 * that application; its list of other b implementations is always a new, empty list.
 */
package tech.velvivan.jalrivia.focusdata;

import android.content.Context;

import app.di2.CourseApplication;
import app.di2.KoinModules;

import b1.t.c.j;

import java.util.ArrayList;
import java.util.List;

import x0.y.b;

import y0.o.a.i;

public final class FocusDataInitializer implements b {

    @Override
    public Object b(Context context) {
        j.e(context, "context");
        CourseApplication app = new CourseApplication();
        j.e(context, "application");
        i.q0(KoinModules.koinModule);
        return app;
    }

    @Override
    public List<Class<? extends b<?>>> a() {
        return new ArrayList<>();
    }
}
