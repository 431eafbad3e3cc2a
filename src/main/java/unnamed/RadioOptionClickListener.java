/*
 * Handles clicks on a TaskEntryAdapter row. Variant 0 calls the adapter's add callback and
 * unchecks the radio button. Variant 1 toggles single selection. Clicking an unchecked row reports
 * its list item, refreshes the row checked before and moves checkedPosition to this row. Clicking
 * the checked row reports an empty string, sets checkedPosition to -1 and unchecks the button.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import tech.velvivan.jalrivia.task.edit.adapter.TaskEntryAdapter;

public final class RadioOptionClickListener implements View.OnClickListener {

    /**
     * position is the row index this listener was bound for. It is used both to fetch the item
     * from the adapter's list and as the new checked position.
     */
    public RadioOptionClickListener(int variant, int position, Object radioButton, Object adapter) {
        this.variant = variant;
        this.position = position;
        this.radioButton = radioButton;
        this.adapter = adapter;
    }

    public final int variant;
    public final int position;
    public final Object radioButton;
    public final Object adapter;

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                // Variants other than 0 and 1 throw NullPointerException.
                throw null;
            }
            TaskEntryAdapter adapter = (TaskEntryAdapter) this.adapter;
            int checkedPosition = adapter.getCheckedPosition();
            int position = this.position;
            // checkedPosition of -1 means no row is checked. With position 2 and nothing checked,
            // the callback gets item 2, no old row is refreshed, and checkedPosition becomes 2.
            if (checkedPosition != position) {
                adapter.getOnItemChecked().invoke(adapter.getList().get(position));
                TaskEntryAdapter target = (TaskEntryAdapter) this.adapter;
                int newPosition = this.position;
                int previous = target.getCheckedPosition();
                // Refresh the previously checked row before moving the selection.
                if (previous != -1) {
                    target.notifyItemChanged(previous);
                }
                target.setCheckedPosition(newPosition);
                // Refreshes only the newly checked row, one item starting at newPosition.
                target.notifyItemRangeChanged(newPosition, 1, null);
            } else if (checkedPosition == position) {
                // Clicking the checked row again clears the selection.
                adapter.getOnItemChecked().invoke("");
                TaskEntryAdapter target = (TaskEntryAdapter) this.adapter;
                int previous = target.getCheckedPosition();
                if (previous != -1) {
                    target.notifyItemChanged(previous);
                }
                target.setCheckedPosition(-1);
                target.notifyItemRangeChanged(-1, 1, null);
                ((RadioButton) this.radioButton).setChecked(false);
            }
            return;
        }
        ((TaskEntryAdapter) this.adapter).getOnClickAdd().invoke();
        ((RadioButton) this.radioButton).setChecked(false);
    }
}
