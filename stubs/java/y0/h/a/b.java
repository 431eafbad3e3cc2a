/* Stand-in for SwipeRevealLayout's ViewBinderHelper listener (not served), under its ProGuard name: it records the
 * row's state under its key and, when only one row may be open, closes the others. */
package y0.h.a;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class b implements SwipeRevealLayout.DragStateChangeListener {
    private final c helper;
    private final String key;
    private final SwipeRevealLayout layout;

    public b(c helper, String key, SwipeRevealLayout layout) {
        this.helper = helper;
        this.key = key;
        this.layout = layout;
    }

    @Override
    public void onDragStateChanged(int state) {
        helper.a.put(key, state);
        if (helper.d && state == SwipeRevealLayout.STATE_OPEN) {
            for (java.util.Map.Entry<String, SwipeRevealLayout> other : new java.util.ArrayList<>(helper.b.entrySet())) {
                if (!other.getKey().equals(key) && other.getValue() != layout) {
                    helper.a.put(other.getKey(), SwipeRevealLayout.STATE_CLOSE);
                    android.view.View top = other.getValue().getChildAt(other.getValue().getChildCount() - 1);
                    if (top != null) top.setTranslationX(0);
                }
            }
        }
    }

}
