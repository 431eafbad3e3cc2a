/*
 * Passes a student-ranking row's RankModel to the adapter's onItemClick when tapped. Taps within
 * one second of the last accepted one are dropped; the first tap always passes because
 * lastClickTime starts at 0.
 */
package app.focusdata.ui;

import android.view.View;

import app.model.RankModel;

public final class StudentRankClickListener implements View.OnClickListener {
    public final RankModel item;
    public final StudentRankAdapter adapter;
    public long lastClickTime;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // A second tap 500 ms after an accepted one is dropped; one 1500 ms after passes.
        if(currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime;
            this.adapter.onItemClick.invoke(this.item);
        }
    }

    public StudentRankClickListener(long clickInterval, RankModel item, StudentRankAdapter adapter,
                                    StudentRankAdapter.StudentRankViewHolder holder, int position) {
        this.item = item;
        this.adapter = adapter;
    }
}
