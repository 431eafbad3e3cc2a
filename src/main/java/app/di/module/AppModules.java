package app.di.module;

import e1.b.c.l.Module;

public final class AppModules {
    /**
     * The module's contents are all declared in AppModuleDefinitions.
     */
    public static final Module appModule = y0.o.a.i.x0(false, false, AppModuleDefinitions.INSTANCE, 3);
}
