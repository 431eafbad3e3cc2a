/*
 * Focus handler that, when its view gains focus, passes focus on to the menu row at index.element.
 * MenuSelectAction updates that shared index, so focus returns to the most recently selected
 * entry.
 */
package app.focus.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

public final class MenuFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final Ref.IntRef index;

    public MenuFocusListener(MainActivity activity, Ref.IntRef index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            RecyclerView.ViewHolder holder = ((RecyclerView) activity.findCachedView(R.id.list_focus_menu)).findViewHolderForAdapterPosition(index.element);
            // findViewHolderForAdapterPosition returns null for a row that is not currently laid
            // out, and focus then stays where it is.
            if (holder != null) {
                View itemView = holder.itemView;
                if (itemView != null) {
                    itemView.requestFocus();
                }
            }
        }
    }
}
