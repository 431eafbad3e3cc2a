/*
 * Module object built once, when the class loads, from KoinModuleBuilder; CourseApplication passes
 * it on.
 */
package app.di2;

public final class KoinModules {

    public static final e1.b.c.l.a koinModule = y0.o.a.i.x0(false, false, KoinModuleBuilder.INSTANCE, 3);

}
