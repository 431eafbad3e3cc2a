/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.v;

/** kotlin.ranges.RangesKt */
public final class d {
    private d() {}

    /** coerceAtLeast */
    public static long a(long value, long minimumValue) { return kotlin.ranges.RangesKt.coerceAtLeast(value, minimumValue); }
}
