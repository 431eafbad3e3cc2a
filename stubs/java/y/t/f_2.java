/* Stand-in: the older build's ProGuard name of Kotlin's StringsKt (see README, stubs/). Each call hands on to the real function. */
package y.t;

public final class f_2 {
    private f_2() { }

    /** kotlin.text.isBlank(text) */
    public static boolean b(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
