/*
 * Forwards a card click to the adapter's onItemClickListener with the bound item, dropping clicks
 * that come too soon after the last accepted one.
 */
package e.a.b.f.a.adapter;

import android.view.View;

import app.training.data.model.OuterTrainingModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Starts at zero, so the first click always passes; onBindViewHolder builds a new listener on
     * each normal-mode bind, so this timing restarts per bind.
     */
    public long lastClickTime;
    public final OuterTrainingModel item;
    public final TrainingCategoryAdapter adapter;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within a second.
        if (currentTime - this.lastClickTime > 1000L) {
            // A click exactly 1000 ms after the last accepted one is still dropped, since the test
            // is strictly greater; the time is recorded even when no callback is set.
            this.lastClickTime = currentTime;
            Function1<? super OuterTrainingModel, Unit> callback = adapter.onItemClickListener;
            if (callback != null) {
                Unit unit = (Unit) callback.invoke(item);
            }
        }
    }

    public DebouncedClickListener(long interval, OuterTrainingModel item, TrainingCategoryAdapter adapter, TrainingCategoryAdapter.CategoryViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
    }
}
