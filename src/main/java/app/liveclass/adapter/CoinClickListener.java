/*
 * Forwards a tap on a rank row's coin icon to the adapter's coin callback with that row's
 * position, dropping taps that come 1000 ms or less after the last accepted one.
 */
package app.liveclass.adapter;

import android.view.View;

public final class CoinClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final StudentRankAdapter adapter;
    public final int position;

    public CoinClickListener(long interval, StudentRankAdapter studentRankAdapter, StudentRankAdapter.RankViewHolder rankViewHolder, int position) {
        this.adapter = studentRankAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.lastClickTime;
        // ignore repeated clicks within one second
        if (elapsed > 1000) {
            // Only an accepted tap moves the mark: with a mark at 5000, taps at 5800 and 6000 are
            // dropped and one at 6001 passes. The mark starts at 0, so the first tap passes.
            this.lastClickTime = currentTimeMillis;
            this.adapter.onCoinClickListener.invoke(Integer.valueOf(this.position));
        }
    }
}
