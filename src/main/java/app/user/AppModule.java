/*
 * Exposes the module that i.x0 builds from ModuleDefinitions once, when the class loads.
 */
package app.user;

import e1.b.c.l.a;

import y0.o.a.i;

public final class AppModule {
    public static final a appModule = i.x0(false, false, ModuleDefinitions.INSTANCE, 3);
}
