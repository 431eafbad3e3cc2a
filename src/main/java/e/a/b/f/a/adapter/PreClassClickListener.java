/*
 * Debounces row taps in PreClassAdapter and passes the bound PreTrainingModel to the adapter's
 * onItemClick.
 */
package e.a.b.f.a.adapter;

import android.view.View;

import app.training.data.model.PreTrainingModel;

public final class PreClassClickListener implements View.OnClickListener {
    public final PreTrainingModel item;
    public final PreClassAdapter adapter;
    /**
     * Starts at 0, so the first tap passes. Only accepted taps update it, so a burst of taps is
     * measured from its first accepted tap.
     */
    public long lastClickTime;

    public PreClassClickListener(long j, PreTrainingModel preTrainingModel, PreClassAdapter preClassAdapter, PreClassAdapter.PreClassViewHolder preClassViewHolder) {
        this.item = preTrainingModel;
        this.adapter = preClassAdapter;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks within a second of the last accepted one are ignored.
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTimeMillis;
            // onItemClick is checked non-null in the adapter's constructor, so it is called
            // without a null check here.
            this.adapter.onItemClick.j(this.item);
        }
    }
}
