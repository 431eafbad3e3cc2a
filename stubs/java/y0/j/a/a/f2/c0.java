/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.f2;

/** com.google.android.exoplayer2.source.MediaSource (which extends this name). */
public interface c0 {
}
