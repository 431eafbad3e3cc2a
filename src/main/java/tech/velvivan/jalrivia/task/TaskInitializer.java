/*
 * Creates a TaskBase for the given context, first handing TaskModule.module to i.q0, and returns
 * that TaskBase; a() names no other classes and gives a new empty list on each call.
 */
package tech.velvivan.jalrivia.task;

import android.content.Context;

import b1.t.c.j;

import app.task.di.TaskBase;
import app.task.di.TaskModule;

import java.util.ArrayList;
import java.util.List;

import x0.y.b;

import y0.o.a.i;

public final class TaskInitializer implements b {

    @Override
    public Object b(Context context) {
        j.e(context, "context");
        TaskBase base = new TaskBase();
        j.e(context, "application");
        i.q0(TaskModule.module);
        return base;
    }

    @Override
    public List<Class<? extends b<?>>> a() {
        return new ArrayList<>();
    }
}
