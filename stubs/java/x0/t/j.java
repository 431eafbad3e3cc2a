/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.t;

import android.view.ViewGroup;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** androidx.paging.PagedListAdapter: h is onBindViewHolder, i onCreateViewHolder, o getItem. */
public abstract class j<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected j(DiffUtil.ItemCallback<T> diffCallback) { super(diffCallback); }

    public abstract void h(VH holder, int position);

    public abstract VH i(ViewGroup parent, int viewType);

    public T o(int position) { return getItem(position); }

    @Override
    public void onBindViewHolder(VH holder, int position) { h(holder, position); }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) { return i(parent, viewType); }
}
