/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.c;

/** kotlin.jvm.internal.Intrinsics, under both its ProGuard member names and its real ones. */
public final class Intrinsics {
    private Intrinsics() {}
    public static void e(Object value, String name) { j.e(value, name); }
    public static void d(Object value, String expression) { j.d(value, expression); }
    public static boolean a(Object first, Object second) { return j.a(first, second); }
    public static void f(Object value, String message) { j.f(value, message); }
    public static void b(Object value, String message) { j.b(value, message); }
    public static void k(String property) { j.k(property); }
    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
    public static void checkNotNullParameter(Object value, String name) { j.e(value, name); }
    public static void checkParameterIsNotNull(Object value, String name) { j.e(value, name); }
    public static void checkNotNullExpressionValue(Object value, String expression) { j.d(value, expression); }
    public static void checkExpressionValueIsNotNull(Object value, String expression) { j.d(value, expression); }
    public static boolean areEqual(Object first, Object second) { return j.a(first, second); }
    public static void throwUninitializedPropertyAccessException(String property) { j.k(property); }
}
