/*
 * Debounces taps on a category card and hands the bound FavouriteModel to the adapter's current
 * onItemClickListener.
 */
package e.a.b.f.a.adapter;

import android.view.View;

import app.training.data.model.FavouriteModel;

public final class CategoryClickListener implements View.OnClickListener {
    public final FavouriteModel item;
    public final CategoryAdapter adapter;
    /**
     * Starts at 0. Because the current time in epoch milliseconds is far above 1000, the first tap
     * always passes the check.
     */
    public long lastClickTime;

    public CategoryClickListener(long j, FavouriteModel favouriteModel, CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.item = favouriteModel;
        this.adapter = categoryAdapter;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks within a second of the last accepted one are ignored.
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTimeMillis;
            // The listener is read at click time, not at construction, so a listener set after
            // binding still gets taps. A null listener swallows the tap but still resets the
            // timer.
            kotlin.jvm.functions.Function1 listener = this.adapter.onItemClickListener;
            if (listener != null) {
                listener.invoke(this.item);
            }
        }
    }
}
