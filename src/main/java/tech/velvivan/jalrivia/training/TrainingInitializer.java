/*
 * Creates a TrainingApplication, passes TrainingModule.module through i.o0, gives that result to
 * i.p0, and then returns the application object.
 */
package tech.velvivan.jalrivia.training;

import android.content.Context;

import b1.t.c.j;

import app.training.di.TrainingApplication;
import app.training.di.TrainingModule;

import java.util.ArrayList;
import java.util.List;

import x0.y.b;

import y0.o.a.i;

public final class TrainingInitializer implements b {

    @Override
    public Object b(Context context) {
        j.e(context, "context");
        TrainingApplication trainingApplication = new TrainingApplication();
        j.e(context, "application");
        i.p0(i.o0(TrainingModule.module));

        return trainingApplication;
    }

    @Override
    public List<Class<? extends b<?>>> a() {
        // A new empty list is returned on each call, so this initializer names no other b
        // implementations.
        return new ArrayList<>();
    }
}
