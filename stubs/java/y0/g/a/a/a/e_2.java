/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard names; the members the report history list calls. */
package y0.g.a.a.a;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseQuickAdapter with its load-more row: p = data, q = the RecyclerView, c = next load enabled, d = load more enabled,
 * e = loading, f = the load-more row, g = the load-more listener, a_4 = the adapter's observable (notify calls).
 */
public abstract class e_2<T, K extends g> extends RecyclerView.Adapter<K> {
    public static final int LOADING_VIEW = 0x222;

    /** RequestLoadMoreListener. */
    public interface b {
        void a();
    }

    /** The notifications, as the adapter's observable takes them. */
    public final class Notifier {
        public void b() { notifyDataSetChanged(); }

        public void e(int positionStart, int itemCount) { notifyItemRangeInserted(positionStart, itemCount); }

        public void f(int positionStart, int itemCount) { notifyItemRangeRemoved(positionStart, itemCount); }
    }

    public List<T> p;
    public RecyclerView q;
    public boolean c;
    public boolean d;
    public boolean e;
    public f f = new f();
    public b g;
    public final Notifier a_4 = new Notifier();

    public e_2(List<T> data) {
        // The library's adapter keeps the list it is given; this stub copies it, so later changes
        // to the caller's list do not reach p.
        this.p = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public List<T> getData() {
        return p;
    }

    /** getLoadMoreViewCount. */
    public int u() {
        if (g == null || !d) return 0;
        if (!c && f.b) return 0;
        return p.isEmpty() ? 0 : 1;
    }

    /** getLoadMoreViewPosition. */
    public int v() {
        return p.size();
    }

    /** notifyItemChanged. */
    public void f(int position) {
        notifyItemChanged(position);
    }

    /** setEnableLoadMore. */
    public void C(boolean enable) {
        int old = u();
        d = enable;
        int now = u();
        if (old == 1 && now == 0) notifyItemRemoved(v());
        else if (old == 0 && now == 1) { f.a = 1; notifyItemInserted(v()); }
    }

    @Override
    public int getItemCount() {
        // Unlike BaseQuickAdapter, no header, footer or empty view counts here: only the data and
        // the load-more row.
        return p.size() + u();
    }

    protected abstract int itemType(int position);

    protected abstract K createHolder(ViewGroup parent, int viewType);

    /** convert. */
    public abstract void o(K helper, T item);

    @Override
    public int getItemViewType(int position) {
        return position < p.size() ? itemType(position) : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            // The library inflates its load-more layout; this stub shows a plain TextView whose
            // text follows f.a.
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            K holder = (K) new g(row);
            holder.f = viewType;
            return holder;
        }
        K holder = createHolder(parent, viewType);
        holder.f = viewType;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.f == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(f.a == 3 ? "加载失败" : f.a == 4 ? "没有更多了" : "正在加载…");
            if (f.a == 1 && !e && g != null && c) {
                e = true;
                f.a = 2;
                holder.itemView.post(() -> g.a());
            }
            return;
        }
        o(holder, p.get(position));
    }
}
