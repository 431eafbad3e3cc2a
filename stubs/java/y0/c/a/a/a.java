/* Stand-in for an R8 outline class (StringBuilder and Paint helpers R8 synthesized from the app's own code; no library has them). See README, stubs/. */
package y0.c.a.a;

import android.graphics.Paint;

public final class a {
    private a() {}

    /** new StringBuilder(text) */
    public static StringBuilder A(String text) { return new StringBuilder(text); }

    /** sb.append(text).append(end).toString() */
    public static String u(StringBuilder sb, String text, String end) { return sb.append(text).append(end).toString(); }

    /** sb.append(value).append(end).toString() */
    public static String y(StringBuilder sb, boolean value, String end) { return sb.append(value).append(end).toString(); }

    /** sb.append(value).append(end).toString() */
    public static String r(StringBuilder sb, int value, String end) { return sb.append(value).append(end).toString(); }

    public static String s(StringBuilder sb, long value, String end) { return sb.append(value).append(end).toString(); }

    /** new Paint(flags) with the given colour */
    public static Paint N(int flags, int color) {
        Paint paint = new Paint(flags);
        paint.setColor(color);
        return paint;
    }

    /** Outlined: sb.append(value).append(end).toString(). */
    public static String t(StringBuilder sb, Object value, String end) { return sb.append(value).append(end).toString(); }
}
