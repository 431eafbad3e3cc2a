/*
 * Lets a tap anywhere on the card flip the row's checkbox; toggle goes through setChecked, so the
 * checkbox's own change listener then runs.
 */
package e.a.b.f.a.adapter;

import android.view.View;

public final class LockToggleClickListener implements View.OnClickListener {
    public final TrainingCategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.lockCheckBox.toggle();
    }

    public LockToggleClickListener(TrainingCategoryAdapter adapter, TrainingCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }
}
