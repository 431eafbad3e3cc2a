package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x0.u.c.n;
import x0.u.c.t;

/**
 * Item adapter with configurable behavior.
 *
 * layoutResId: the res id of the layout to use as the view for each item, or -1 to use newItemView.
 * onBind: the function that's called every time a view is bound to an item.
 * onCreate: called every time a view holder is created. Layout has already been inflated
 * and added to the view holder.
 * newItemView: the factory to create an item view, used when layoutResId isn't set.
 */
public class ItemAdapter<T> extends t<T, RecyclerView.ViewHolder> {
    public final Function2<? super ItemViewHolder<T>, ? super T, ?> onBind;
    public Function2<? super ItemViewHolder<T>, ? super Integer, Unit> onCreate;
    public final Function2<ViewGroup, Integer, View> newItemView;
    public int layoutResId;

    /**
     * When the 2 bit is set, diffCallback is ignored and may be null. For example, 3 uses
     * ItemDiffCallback and 0 uses the one passed in.
     */
    public ItemAdapter(int layoutResId, n.d diffCallback, Function2<? super ItemViewHolder<T>, ? super T, ?> onBind, int defaultsMask) {
        // Bit 2 of defaultsMask selects the default diff callback.
        super((defaultsMask & 2) != 0 ? new ItemDiffCallback() : diffCallback);
        this.onBind = onBind;
        // Mutable so callers can replace it after construction; newItemView is final.
        onCreate = NoOpBinder.INSTANCE;
        newItemView = ThrowingViewFactory.INSTANCE;
        this.layoutResId = layoutResId;
    }

    @Override
    public void h(RecyclerView.ViewHolder holder, int position) {
        // Unchecked casts: the holder must come from i(), and the item must really be a T.
        onBind.invoke((ItemViewHolder<T>) holder, (T) o(position));
    }

    @Override
    public RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        ItemViewHolder<T> viewHolder;
        // -1 is the sentinel for no layout.
        if (layoutResId != -1) {
            Context context = parent.getContext();
            // attachToRoot is false because RecyclerView attaches item views itself; attaching
            // here would add the view twice.
            View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            viewHolder = new ItemViewHolder<>(view, this);
            // Only inflated views get the holder as tag; factory-made views do not.
            view.setTag(viewHolder);
        } else {
            // Factory path: the factory is given viewType, but no tag is set.
            View view = newItemView.invoke(parent, viewType);
            viewHolder = new ItemViewHolder<>(view, this);
        }

        // Runs after the view exists and its holder is built, so onCreate can look up child views.
        onCreate.invoke(viewHolder, viewType);
        return viewHolder;
    }
}
