/*
 * Holds appModule, created once when this class initializes, from AppModuleDefinitions.
 */
package app.di.module;


public final class AppModules {
    public static final e1.b.c.l.a appModule = y0.o.a.i.x0(false, false, AppModuleDefinitions.INSTANCE, 3);
}
