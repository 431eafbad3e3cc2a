/*
 * Global layout listener that, on every layout pass, compares the root view's height with the
 * height of the window's visible frame and calls one of two callbacks.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/**
 * Treats a visible frame more than 200 px shorter than the root view as an open keyboard.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final Function0 onKeyboardShown;
    public final Function0 onKeyboardHidden;

    public KeyboardVisibilityListener(View rootView, Function0 onKeyboardShown, Function0 onKeyboardHidden) {
        this.rootView = rootView;
        this.onKeyboardShown = onKeyboardShown;
        this.onKeyboardHidden = onKeyboardHidden;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        // Example: root 2000 px and visible frame 1400 px gives 600, above 200, so shown. 2000
        // against 1900 gives 100, so hidden. The threshold is raw pixels, and a callback fires on
        // every layout, so repeated calls with the same result occur.
        if (this.rootView.getHeight() - rect.height() > 200) {
            this.onKeyboardShown.invoke();
        } else {
            this.onKeyboardHidden.invoke();
        }
    }
}
