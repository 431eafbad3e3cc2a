/*
 * Handles a tap on a PromoteCourseAdapter tab. After a one-second debounce, it makes this tab's
 * position the owner's selectedIndex and passes the position to onItemClickListener.
 */
package e.a.b.c0.n.grid;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final PromoteCourseAdapter owner;
    public final int position;

    public TabClickListener(long interval, PromoteCourseAdapter promoteCourseAdapter, int position) {
        this.owner = promoteCourseAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The debounce clock also moves when the tap lands on the tab that is already selected,
        // which then does nothing else.
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTimeMillis;
            PromoteCourseAdapter promoteCourseAdapter = this.owner;
            if (promoteCourseAdapter.selectedIndex != this.position) {
                // selectedIndex is assigned before invoke, so the callback already sees the new
                // selection. onItemClickListener must not be null here.
                this.owner.onItemClickListener.invoke(promoteCourseAdapter.selectedIndex = this.position);
            }
        }
    }
}
