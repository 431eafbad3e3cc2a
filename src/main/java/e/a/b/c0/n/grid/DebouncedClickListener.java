/*
 * Forwards a tap on a course grid card to the adapter's onItemClickListener, passing the position
 * captured when the card was bound. Taps within 1000 ms of the last accepted tap are dropped.
 */
package e.a.b.c0.n.grid;

import android.view.View;

import b1.m;
import b1.t.b.l;

public final class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final CourseGridAdapter adapter;
    public final int position;

    public DebouncedClickListener(long interval, CourseGridAdapter courseGridAdapter, int position) {
        this.adapter = courseGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap passes. A tap exactly 1000 ms after an
        // accepted one is still dropped.
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTimeMillis;
            // A null listener still counts the tap for the debounce, so a second tap within a
            // second is dropped even after the listener is set.
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener = this.adapter.onItemClickListener;
            if (listener != null) {
                listener.invoke(this.position);
            }
        }
    }
}
