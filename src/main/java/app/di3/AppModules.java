/*
 * Holds appModule, built once by x0 from AppModuleConfig's registrations when this class
 * initialises.
 */
package app.di3;

import e1.b.c.l.a;

public final class AppModules {
    public static final a appModule = y0.o.a.i.x0(false, false, AppModuleConfig.INSTANCE, 3);
}
