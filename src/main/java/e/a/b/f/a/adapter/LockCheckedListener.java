/*
 * Keeps a row's checkbox state, its model item and its status text in step while the category list
 * is in edit mode.
 */
package e.a.b.f.a.adapter;

import android.widget.CompoundButton;

import app.training.data.model.OuterTrainingModel;

public final class LockCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final OuterTrainingModel item;
    public final TrainingCategoryAdapter adapter;
    public final TrainingCategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Writing into the model lets collectSelectionChanges read the choice later; getLockLabel
        // gives the unlock text when checked and the lock text when not.
        this.item.checked = z;
        this.holder.lockStatusView.setText(this.adapter.getLockLabel(z));
    }

    public LockCheckedListener(OuterTrainingModel item, TrainingCategoryAdapter adapter, TrainingCategoryAdapter.CategoryViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }
}
