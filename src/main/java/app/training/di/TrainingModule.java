/*
 * Holds the module that i.x0 builds from TrainingModuleConfig's registrations.
 */
package app.training.di;


import y0.o.a.i;

public final class TrainingModule {
    public static final e1.b.c.l.a module = i.x0(false, false, TrainingModuleConfig.INSTANCE, 3);
}
