/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package y0.i.b.a.k;

/** ViewPortHandler: the chart's content area, which its renderers are handed. */
public class g {
}
