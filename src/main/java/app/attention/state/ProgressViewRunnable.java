/*
 * When run, pops the bubble view up from the bubble at a fixed index in the factory's bubble list.
 */
package app.attention.state;

import android.view.View;

public final class ProgressViewRunnable implements Runnable {
    public final View view;
    public final BubbleView bubbleView;
    public final TreeBubbleFactory bubbleFactory;
    public final b1.t.b.a callback;
    public final int index;

    @Override  // java.lang.Runnable
    public final void run() {
        // The list is read at run time, not at construction, so the index must be in range when
        // the runnable executes.
        this.bubbleView.popUpFrom(((View)this.bubbleFactory.getBubbleViews().get(this.index)));
    }

    public ProgressViewRunnable(View view, BubbleView bubbleView, TreeBubbleFactory bubbleFactory, androidx.lifecycle.LifecycleOwner lifecycleOwner, b1.t.b.a callback, int index) {
        this.view = view;
        this.bubbleView = bubbleView;
        this.bubbleFactory = bubbleFactory;
        this.callback = callback;
        this.index = index;
    }
}
