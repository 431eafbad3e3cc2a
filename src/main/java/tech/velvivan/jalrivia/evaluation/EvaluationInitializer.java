/*
 * Creates an EvaluationApp, calls initialize on it with the supplied Context, and returns that
 * instance from b. Each call to a returns a new, empty list.
 */
package tech.velvivan.jalrivia.evaluation;

import android.content.Context;

import app.evaluation.di.EvaluationApp;

import b1.t.c.j;

import java.util.ArrayList;
import java.util.List;

import x0.y.b;

public final class EvaluationInitializer implements b<Object> {
    @Override
    public Object b(Context context) {
        j.e(context, "context");
        EvaluationApp evaluationApp = new EvaluationApp();
        evaluationApp.initialize(context);
        return evaluationApp;
    }

    @Override
    public List<Class<? extends b<?>>> a() {
        return new ArrayList();
    }
}
