/*
 * Handles a tap on a growth-ranking row. After a one-second throttle it marks this row selected on
 * the adapter, redraws all rows and reports the displayed rank and the user id.
 */
package app.focusdata.ui;

import android.view.View;

import app.model.GrowthRankModel;

/**
 * 排行榜item点击事件
 *
 */
public final class RankItemClickListener implements View.OnClickListener {
    public final GrowthRankModel rankItem;
    public final GrowthRankAdapter adapter;
    public final int position;
    public long lastClickTime;

    @Override
    public void onClick(View it) {
        long currentTime = System.currentTimeMillis();
        // A tap within 1000 ms of the last accepted one is ignored; lastClickTime starts at 0, so
        // the first tap passes.
        if(currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime;
            adapter.selectedPosition = this.position;
            // Every row is rebound so the previous highlight clears. GrowthRankAdapter reuses this
            // listener for the same position, so lastClickTime survives the rebind.
            adapter.notifyDataSetChanged();
            // Sends position plus four, the same rank the row shows; position 2 sends 6.
            adapter.onItemClick.g(this.position
                            + 3 + 1, rankItem.userId);
        }
    }

    public RankItemClickListener(long clickInterval, GrowthRankModel rankItem,
                                 GrowthRankAdapter adapter, GrowthRankAdapter.GrowthRankViewHolder holder, int position) {
        this.rankItem = rankItem;
        this.adapter = adapter;
        this.position = position;
    }
}
