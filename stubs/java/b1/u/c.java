/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.u;

/** kotlin.random.Random */
public final class c {
    private c() {}

    /** Random.Default */
    public static final a b_3 = new a();

    /** kotlin.random.Random.Default, the companion: each call goes to Random.Default. */
    public static final class a extends kotlin.random.Random {
        @Override
        public int nextBits(int bitCount) { return kotlin.random.Random.Default.nextBits(bitCount); }

        /** nextBoolean */
        public static boolean b() { return kotlin.random.Random.Default.nextBoolean(); }
    }
}
