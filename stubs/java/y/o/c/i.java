/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y.o.c;

/** kotlin.jvm.internal.Intrinsics under the older build's ProGuard names. */
public final class i {
    private i() {}

    /** throwParameterIsNullException(name): a non-null parameter was null */
    public static void a(String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name); }

    /** checkExpressionValueIsNotNull(value, expression) */
    public static void a(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** throwUninitializedPropertyAccessException(name): a lateinit property read before it was set */
    public static void b(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
}
