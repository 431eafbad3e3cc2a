/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.h.c.b;

/** androidx.core.content.res.ResourcesCompat. */
public final class h {
    private h() {}

    /** getFont */
    public static android.graphics.Typeface a(android.content.Context context, int id) { return androidx.core.content.res.ResourcesCompat.getFont(context, id); }
}
