/*
 * Observer of a boolean on the history report screen. Only false is acted on: it calls C(false) on
 * the fragment's adapter, then posts a follow-up task chosen by the type of the RecyclerView's
 * layout manager. true and a null adapter are ignored.
 */
package app.report.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import tech.velvivan.jalrivia.report.ui.fragment.HistoryReportFragment;

import x0.n.f0;

public final class HistoryReportScrollObserver<T> implements f0 {
    public final HistoryReportFragment fragment;

    public HistoryReportScrollObserver(HistoryReportFragment historyReportFragment) {
        this.fragment = historyReportFragment;
    }

    @Override
    public void a(Object obj) {
        // Unboxing a null emission here would throw NullPointerException.
        if (!((Boolean) obj).booleanValue()) {
            y0.g.a.a.a.e_2 adapter = this.fragment.adapter;
            if (adapter != null) {
                RecyclerView recyclerView = adapter.q;
                Runnable runnable = null;
                // The adapter must already be bound to a RecyclerView; otherwise this throws
                // RuntimeException.
                if (recyclerView != null) {
                    adapter.C(false);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // GridLayoutManager extends LinearLayoutManager and takes this branch.
                        // Layout managers of other types get no follow-up task.
                        if (layoutManager instanceof LinearLayoutManager) {
                            runnable = new y0.g.a.a.a.b(adapter, (LinearLayoutManager) layoutManager);
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            runnable = new y0.g.a.a.a.c(adapter, (StaggeredGridLayoutManager) layoutManager);
                        }
                        if (runnable != null) {
                            // The task goes onto the view's message queue and runs 50 ms later,
                            // not inside this callback.
                            recyclerView.postDelayed(runnable, 50);
                        }
                    }
                } else {
                    throw new RuntimeException("please bind recyclerView first!");
                }
            }
        }
    }
}
