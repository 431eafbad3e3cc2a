/*
 * Click handler for one menu row in non-focus mode. It records a new selection on the adapter,
 * reports it through the adapter's listener and rebinds all rows so that they restyle.
 */
package app.evaluation.adapter;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    public final FocusMenu item;
    public final FocusMenuAdapter adapter;
    public final int position;

    public MenuItemClickListener(FocusMenu item, FocusMenuAdapter adapter, FocusMenuAdapter.MenuViewHolder holder, int position) {

        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int index = this.adapter.selectedIndex;
        int i = this.position;
        // Clicking the row that is already selected does nothing, so the listener never hears the
        // same position twice in a row.
        if (index != i) {
            this.adapter.selectedIndex = i;
            this.adapter.listener.g(this.item, i);
            this.adapter.notifyDataSetChanged();
        }
    }
}
