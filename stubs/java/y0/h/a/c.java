/* Stand-in for SwipeRevealLayout's ViewBinderHelper (not served), under its ProGuard name: it remembers each row's
 * state by key (a), the layout bound to a key (b), the keys whose drag is locked (c), and whether one row opens at a
 * time (d). */
package y0.h.a;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class c {
    public final Map<String, Integer> a = Collections.synchronizedMap(new HashMap<>());
    public final Map<String, SwipeRevealLayout> b = Collections.synchronizedMap(new HashMap<>());
    public final Set<String> c = Collections.synchronizedSet(new HashSet<>());
    public boolean d;
}
