/*
 * Lets a clickable view be dragged with a finger while plain taps still work. Movements under 6
 * pixels keep the touch a click, and larger ones shift the view by the pointer's raw offset. On
 * release, a touch that never moved far enough performs a click, and a dragged one calls
 * onActionUp instead. onActionDown runs at the start of every touch.
 */
package app.jigsaw.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import b1.t.b.a;
import b1.t.c.j;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * True until a move passes the threshold, and reset on each ACTION_DOWN.
     */
    public boolean clickPending;
    public float lastX;
    public float lastY;

    public final a<Unit> onActionDown;
    public final a<Unit> onActionUp;

    public DragTouchListener(a<Unit> onActionDown, a<Unit> onActionUp) {
        super();

        this.onActionDown = onActionDown;
        this.onActionUp = onActionUp;

        this.clickPending = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        j.e(view, "view");
        boolean clickable = view.isClickable();

        if (clickable && event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // Stops the parent from intercepting the gesture, so moves keep reaching this
                    // view.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    clickPending = true;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    onActionDown.a();

                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    // Measured from the last applied position: dx 3 and dy 4 give 5, which is
                    // under 6, so nothing moves and lastX and lastY stay put, letting small steps
                    // add up.
                    int moveDistance = (int) Math.sqrt((double) (dx * dx + dy * dy));

                    if (moveDistance < 6) break; // offset = touch slop

                    clickPending = false;
                    view.setX(view.getX() + dx);
                    view.setY(view.getY() + dy);
                    // Updating only after a move makes each step relative to where the view was
                    // last shifted.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    // ACTION_CANCEL is handled like ACTION_UP, so a cancelled touch that never
                    // moved still performs a click.
                    if (clickPending) view.performClick();
                    if (clickPending) break;
                    onActionUp.a();

                    break;
            }
        }

        // Non-clickable views get false and are not moved.
        return clickable;
    }

}
