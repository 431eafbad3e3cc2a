/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a;

/** com.google.android.exoplayer2.PlaybackParameters, as listeners receive it. */
public class c1_2 extends com.google.android.exoplayer2.PlaybackParameters {
}
