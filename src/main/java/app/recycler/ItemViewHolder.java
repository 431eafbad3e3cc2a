/*
 * ViewHolder that keeps its root view as containerView, the same View passed to the
 * RecyclerView.ViewHolder constructor; ItemAdapter creates one for each inflated or factory-made
 * view.
 */
package app.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public final View containerView;

    public ItemViewHolder(View containerView, ItemAdapter<T> adapter) {
        super(containerView);
        this.containerView = containerView;
        new SparseArray<>();
    }

    public View getContainerView() {
        return containerView;
    }
}
