/*
 * Builds the three modules once, when the class loads, by passing each ModuleDefinitions instance
 * to i.x0 with the same extra arguments.
 */
package app.di;

import e1.b.c.l.a;

import y0.o.a.i;

/**
 * Koin modules of the app.
 */
public final class AppModules {
    public static final a networkModule = i.x0(false, false, ModuleDefinitions.networkDefinitions, 3);
    public static final a dataModule = i.x0(false, false, ModuleDefinitions.dataDefinitions, 3);
    public static final a domainModule = i.x0(false, false, ModuleDefinitions.domainDefinitions, 3);
}
