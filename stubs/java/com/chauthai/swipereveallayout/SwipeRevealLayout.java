/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served): a row whose top child slides aside to
 * reveal the child beneath it. It keeps the members the app calls, under the ProGuard names it calls them by:
 * f(animate) opens, e(animate) closes, y counts layouts, i and u (the drag helper, a() aborts it) are the drag state.
 * Dragging by touch is left out: nothing in the app drives it.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    /** The drag state a listener is told of: closed, open. */
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 2;

    /** How often the layout has been laid out. */
    public int y;
    /** Whether a running drag was aborted. */
    public boolean i;
    /** The drag helper: a() aborts a running drag. */
    public final DragHelper u = new DragHelper();

    private boolean lockDrag;
    private DragStateChangeListener listener;

    public SwipeRevealLayout(Context context) { super(context); }

    public SwipeRevealLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Told when the row opens or closes. */
    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    public static final class DragHelper {
        public void a() { }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        y++;
    }

    public void setLockDrag(boolean lock) { lockDrag = lock; }

    public boolean isDragLocked() { return lockDrag; }

    public void setDragStateChangeListener(DragStateChangeListener listener) { this.listener = listener; }

    /** Opens the row: the top child moves aside by the width of the one beneath. */
    public void f(boolean animate) {
        View main = getChildAt(getChildCount() - 1), beneath = getChildCount() > 1 ? getChildAt(0) : null;
        if (main != null && beneath != null) main.setTranslationX(-beneath.getWidth());
        if (listener != null) listener.onDragStateChanged(STATE_OPEN);
    }

    /** Closes the row. */
    public void e(boolean animate) {
        View main = getChildAt(getChildCount() - 1);
        if (main != null) main.setTranslationX(0);
        if (listener != null) listener.onDragStateChanged(STATE_CLOSE);
    }
}
