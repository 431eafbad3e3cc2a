/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a;

/** com.google.android.exoplayer2.MediaItem, as listeners receive it (the stand-in player reports no item transitions). */
public final class t0_2 {
}
