/*
 * Swallows touches: onTouch returns true in both modes, so the listener reports each event as
 * handled and the view's own onTouchEvent is not called.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener FIRST = new NoOpTouchListener(0);
    public static final NoOpTouchListener SECOND = new NoOpTouchListener(1);
    public final int mode;

    public NoOpTouchListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A mode other than 0 or 1 throws NullPointerException on the first touch.
        switch (this.mode) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
        }
        throw null;
    }
}
