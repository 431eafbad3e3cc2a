/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.a2;

/** com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (the stand-in extracts nothing). */
public class f {
}
