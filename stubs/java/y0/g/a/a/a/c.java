/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard names; the members the report history list calls. */
package y0.g.a.a.a;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** disableLoadMoreIfNotFullPage's check for a staggered grid. */
public final class c implements Runnable {
    private final e_2<?, ?> adapter;
    private final StaggeredGridLayoutManager layoutManager;

    public c(e_2<?, ?> adapter, StaggeredGridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        int[] last = layoutManager.findLastCompletelyVisibleItemPositions(null);
        int max = -1;
        for (int position : last) max = Math.max(max, position);
        if (max + 1 != adapter.getItemCount()) {
            adapter.C(true);
        }
    }
}
