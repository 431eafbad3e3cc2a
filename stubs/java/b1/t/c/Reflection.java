/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.c;

/** kotlin.jvm.internal.Reflection, under its ProGuard member name and its real one. */
public final class Reflection {
    private Reflection() {}
    public static kotlin.reflect.KClass a(Class<?> type) { return u.a(type); }
    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class<?> type) { return u.a(type); }
}
