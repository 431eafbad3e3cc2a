/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.h2;

/** com.google.android.exoplayer2.trackselection.TrackSelectionArray, as listeners receive it. */
public class k extends com.google.android.exoplayer2.trackselection.TrackSelectionArray {
}
