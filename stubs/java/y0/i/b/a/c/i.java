/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package y0.i.b.a.c;

import com.github.mikephil.charting.components.YAxis;

/**
 * The y axis under its ProGuard name, as its renderer reads it: k its entries (the values labelled), m how many of them are
 * labelled, F and G whether the bottom and the top entry are labelled, d(i) entry i's label.
 */
public class i extends YAxis {
    public float[] k = new float[0];
    public int m;
    public boolean F = true;
    public boolean G = true;

    public String d(int index) { return getValueFormatter().a(k[index], this); }
}
