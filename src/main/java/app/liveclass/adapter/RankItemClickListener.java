/*
 * Forwards a tap on a whole rank row to the adapter's item callback with that row's position,
 * using the same 1000 ms throttle as the coin icon listener.
 */
package app.liveclass.adapter;

import android.view.View;

public final class RankItemClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final StudentRankAdapter adapter;
    public final int position;

    public RankItemClickListener(long interval, StudentRankAdapter studentRankAdapter, StudentRankAdapter.RankViewHolder rankViewHolder, int position) {
        this.adapter = studentRankAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastClickTime;
        // ignore repeated clicks within one second
        if (elapsed > 1000) {
            // Dropped taps leave the mark unchanged, so a burst of taps passes only its first tap
            // and then any tap more than 1000 ms after that one.
            this.lastClickTime = currentTimeMillis;
            this.adapter.onItemClickListener.invoke(Integer.valueOf(this.position));
        }
    }
}
