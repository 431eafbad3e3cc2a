/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.u1;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** com.google.android.exoplayer2.analytics.AnalyticsCollector: a_4 is its set of listeners. */
public class a {
    public final Set<AnalyticsListener> a_4 = new CopyOnWriteArraySet<>();
}
