/*
 * Selects a label tab when it gains focus: it sets the owning PromoteCourseAdapter's selectedIndex
 * to this position and reports the new index to its onItemClickListener.
 */
package e.a.b.c0.n.grid;

import android.view.View;

public final class LabelFocusListener implements View.OnFocusChangeListener {
    public final PromoteCourseAdapter owner;
    public final int position;

    public LabelFocusListener(PromoteCourseAdapter promoteCourseAdapter, int position) {
        this.owner = promoteCourseAdapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus, or focusing the tab that is already selected, does nothing. There is no
        // debounce here, and onItemClickListener must already be set.
        if (hasFocus && this.owner.selectedIndex != this.position) {
            this.owner.onItemClickListener.invoke(this.owner.selectedIndex = this.position);
        }
    }
}
