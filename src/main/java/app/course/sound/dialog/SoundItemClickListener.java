/*
 * Click handler for one row of a SoundSelectAdapter; it keeps a single selection in the adapter's
 * selectedPosition, where -1 means none.
 */
package app.course.sound.dialog;

import android.view.View;
import android.widget.RadioButton;

public final class SoundItemClickListener implements View.OnClickListener {

  public SoundItemClickListener(RadioButton radioButton, SoundSelectAdapter viewModel, int position) {
    this.radioButton = radioButton;
    this.viewModel = viewModel;
    this.position = position;
  }

  // Selects this item, or clears the selection when it is already selected.
  @Override
  public final void onClick(View it) {
    SoundSelectAdapter adapter = this.viewModel;
    int selected = adapter.selectedPosition;
    // With item 2 selected, clicking item 5 refreshes row 2, stores 5 and refreshes row 5.
    // Clicking 5 again refreshes it, stores -1 and unchecks its radio button directly.
    if (selected != position) {
      if (selected != -1) {
        adapter.notifyItemChanged(selected);
      }

      adapter.selectedPosition = position;
      adapter.notifyItemRangeChanged(position, 1, (Object) null);
    } else if (selected == position) {
      if (selected != -1) {
        adapter.notifyItemChanged(selected);
      }

      adapter.selectedPosition = -1;
      adapter.notifyItemRangeChanged(-1, 1, (Object) null);
      radioButton.setChecked(false);
    }

  }

  public final RadioButton radioButton;

  public final SoundSelectAdapter viewModel;

  public final int position;
}
