/*
 * Exposes module, computed once at class load by i.x0 from TaskModuleDefinition.INSTANCE.
 */
package app.task.di;

import e1.b.c.l.a;

import y0.o.a.i;

public final class TaskModule {
    public static final a module = i.x0(false, false, TaskModuleDefinition.INSTANCE, 3);
}
