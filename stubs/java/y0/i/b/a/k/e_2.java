/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package y0.i.b.a.k;

import android.graphics.Matrix;

/** Transformer: maps chart values to pixels through its matrix. */
public class e_2 {
    public final Matrix matrix = new Matrix();

    /** Maps the x,y pairs of PTS from values to pixels, in place. */
    public void pointValuesToPixel(float[] pts) { matrix.mapPoints(pts); }
}
