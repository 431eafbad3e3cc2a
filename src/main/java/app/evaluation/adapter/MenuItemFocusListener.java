/*
 * Focus handler for one menu row in focus mode. When the row gains focus and is not already
 * selected, it records the new selection and reports it through the adapter's listener. On every
 * focus change it then restyles only its own row.
 */
package app.evaluation.adapter;

import android.text.TextPaint;
import android.view.View;

import b1.t.c.j;

public final class MenuItemFocusListener implements View.OnFocusChangeListener {
    public final FocusMenu item;
    public final FocusMenuAdapter adapter;
    public final FocusMenuAdapter.MenuViewHolder holder;
    public final int position;

    public MenuItemFocusListener(FocusMenu item, FocusMenuAdapter adapter, FocusMenuAdapter.MenuViewHolder holder, int position) {

        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            int index = adapter.selectedIndex;
            int newIndex = position;
            if (index != newIndex) {
                adapter.selectedIndex = newIndex;
                adapter.listener.g(item, newIndex);
            }
        }
        // This runs for both gain and loss of focus. The row that gains focus becomes opaque and
        // bold, and the row that loses it dims to 0.79 with normal weight, so no rebind is needed.
        TextPaint paint = holder.labelView.getPaint();
        j.d(paint, "holder.tvText.paint");
        paint.setFakeBoldText(hasFocus);
        View itemView = holder.itemView;
        j.d(itemView, "holder.itemView");
        itemView.setAlpha(hasFocus ? 1.0f : 0.79F);
    }
}
