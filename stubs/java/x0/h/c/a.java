/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.h.c;

/** androidx.core.content.ContextCompat. */
public final class a {
    private a() {}

    /** getColor */
    public static int b(android.content.Context context, int id) { return androidx.core.content.ContextCompat.getColor(context, id); }

    /** getColorStateList */
    public static android.content.res.ColorStateList c(android.content.Context context, int id) { return androidx.core.content.ContextCompat.getColorStateList(context, id); }
}
