/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard names; the members the report history list calls. */
package y0.g.a.a.a;

import androidx.recyclerview.widget.LinearLayoutManager;

/** disableLoadMoreIfNotFullPage's check: load more comes back once the list fills the page. */
public final class b implements Runnable {
    private final e_2<?, ?> adapter;
    private final LinearLayoutManager layoutManager;

    public b(e_2<?, ?> adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 != adapter.getItemCount()) {
            adapter.C(true);
        }
    }
}
