/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.v;

/** kotlin.ranges.RangesKt */
public final class d {
    private d() {}

    /** coerceAtLeast */
    public static long a(long value, long minimumValue) { return kotlin.ranges.RangesKt.coerceAtLeast(value, minimumValue); }

    /** coerceAtMost */
    public static float b(float value, float maximumValue) { return kotlin.ranges.RangesKt.coerceAtMost(value, maximumValue); }
    /** until */
    public static kotlin.ranges.IntRange h(int from, int to) { return kotlin.ranges.RangesKt.until(from, to); }

    /** step */
    public static kotlin.ranges.IntProgression g(kotlin.ranges.IntProgression progression, int step) { return kotlin.ranges.RangesKt.step(progression, step); }
}
