/*
 * Holds the module value built once, at class initialization, by y0.o.a.i.x0 from
 * AppModuleDefinition.INSTANCE.
 */
package app.base;

import e1.b.c.l.a;

public final class AppModule {
    public final static a appModule= y0.o.a.i.x0(false, false, AppModuleDefinition.INSTANCE, 3);
}
