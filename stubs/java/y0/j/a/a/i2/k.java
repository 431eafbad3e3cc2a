/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.i2;

/** com.google.android.exoplayer2.util.Assertions: g is checkState. */
public final class k {
    private k() {}

    public static void g(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
