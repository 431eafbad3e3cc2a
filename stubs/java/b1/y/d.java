/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.y;

/** kotlin.text.ScreenFloatValueRegEx: a_4.a(s) tells whether s reads as a Double (what toDoubleOrNull checks). */
public final class d {
    public static final d a_4 = new d();

    private d() {}

    public boolean a(String s) { return kotlin.text.StringsKt.toDoubleOrNull(s) != null; }
}
