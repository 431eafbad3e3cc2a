/*
 * Holds the module built from AppModuleConfig, which PromoApplication loads at startup.
 */
package app.course;

public final class AppModule {
   public static final e1.b.c.l.a appModule = y0.o.a.i.x0(false, false, AppModuleConfig.INSTANCE, 3);
}
