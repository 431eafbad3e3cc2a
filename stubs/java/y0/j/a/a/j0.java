/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a;

import android.content.Context;

/** com.google.android.exoplayer2.DefaultRenderersFactory (the stand-in renders nothing). */
public class j0 {
    public j0(Context context) { }
}
