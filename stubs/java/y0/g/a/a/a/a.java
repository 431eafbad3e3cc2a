/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard names; the members the report history list calls. */
package y0.g.a.a.a;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter with the expandable items: t = the layouts by item type, q(position) = expand,
 * A(position) = collapse (returns the rows taken out), s(position) = the expandable item there.
 */
public abstract class a<T extends y0.g.a.a.a.i.b, K extends g> extends e_2<T, K> {
    public SparseIntArray t;

    public a(List<T> data) {
        super(data);
    }

    @Override
    protected int itemType(int position) {
        return p.get(position).d();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K createHolder(ViewGroup parent, int viewType) {
        return (K) new g(LayoutInflater.from(parent.getContext()).inflate(t.get(viewType), parent, false));
    }

    @SuppressWarnings("unchecked")
    public int q(int position) {
        y0.g.a.a.a.i.a<T> item = s(position);
        if (item == null || item.a()) return 0;
        item.c(true);
        List<T> children = item.b();
        int count = children == null ? 0 : children.size();
        if (count > 0) {
            p.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    public int A(int position) {
        y0.g.a.a.a.i.a<T> item = s(position);
        if (item == null || !item.a()) return 0;
        List<T> children = item.b();
        int count = children == null ? 0 : children.size();
        for (int i = 0; i < count; i++) p.remove(position + 1);
        return count;
    }

    @SuppressWarnings("unchecked")
    public y0.g.a.a.a.i.a<T> s(int position) {
        if (position < 0 || position >= p.size()) return null;
        T item = p.get(position);
        return item instanceof y0.g.a.a.a.i.a ? (y0.g.a.a.a.i.a<T>) item : null;
    }
}
