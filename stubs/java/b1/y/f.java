/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.y;

/** kotlin.text.StringsKt. */
public final class f {
    private f() {}

    /** isBlank */
    public static boolean l(CharSequence s) { return kotlin.text.StringsKt.isBlank(s); }

    /** toIntOrNull(s) */
    public static Integer C(String s) { return kotlin.text.StringsKt.toIntOrNull(s); }

    /** trim(s) */
    public static CharSequence D(String s) { return kotlin.text.StringsKt.trim((CharSequence) s); }

    /** contains$default(s, other, ignoreCase): mask bit 2 leaves ignoreCase false */
    public static boolean b(CharSequence s, CharSequence other, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.contains(s, other, (mask & 2) == 0 && ignoreCase);
    }

    /** split$default(s, delimiters, ignoreCase, limit): mask bit 2 leaves ignoreCase false, bit 4 limit 0 */
    public static java.util.List<String> u(CharSequence s, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return kotlin.text.StringsKt.split(s, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    /** replace$default(s, oldValue, newValue, ignoreCase): mask bit 4 leaves ignoreCase false */
    public static String r(String s, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
