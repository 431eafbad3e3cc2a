/*
 * Click handler for a history list item that branches on the item's checked flag, then drives the
 * history adapter's row updates for the item's current adapter position.
 */
package app.report.adapter;

import android.view.View;

import app.report.model.HistoryGroup;

import y0.g.a.a.a.g;
import y0.g.a.a.a.i.a;
import y0.g.a.a.a.i.b;

public final class ExpandableClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final b expandableItem;
    public final g expandableAdapter;

    public ExpandableClickListener(HistoryAdapter adapter, b expandableItem, g expandableAdapter) {
        this.adapter = adapter;
        this.expandableItem = expandableItem;
        this.expandableAdapter = expandableAdapter;
    }

    // Collapses an expanded group and removes its children, otherwise expands it
    @Override
    public final void onClick(View view) {
        // The item must be a HistoryGroup, or this cast throws when the click happens.
        if (((HistoryGroup) expandableItem).checked) {
            HistoryAdapter historyAdapter = this.adapter;
            int position = this.expandableAdapter.e() - 0;
            a parent = historyAdapter.s(position);
            // When nothing is returned for that position, the click has no effect.
            if (parent != null) {
                int childCount = historyAdapter.A(position);
                parent.c(false);
                int parentPosition = position + 0;
                historyAdapter.f(parentPosition);
                historyAdapter.a_4.f(parentPosition + 1, childCount);
            }
        } else {
            this.adapter.q(this.expandableAdapter.e());
        }
    }
}
