/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.k2;

/** com.google.android.exoplayer2.util.EventLogger(trackSelector). */
public class m extends com.google.android.exoplayer2.util.EventLogger {
    public m(Object trackSelector) { super(trackSelector); }
}
