/*
 * Holds, in one static field, the module value that i.x0 returns when given
 * AppModuleConfig.INSTANCE; MainApplication passes this field to i.q0.
 */
package app.di4;


import y0.o.a.i;

public final class AppModule {
    public static final e1.b.c.l.a appModule = i.x0(false, false, AppModuleConfig.INSTANCE, 3);
}
