/*
 * Empties its EditText on click; text watchers fire, so an attached ClearButtonVisibilityWatcher
 * then hides the clear button.
 */
package app.ui.edittext;

import android.view.View;
import android.widget.EditText;

public final class ClearTextClickListener implements View.OnClickListener {
   public final EditText editText;

   @Override
   public final void onClick(View view) {
      this.editText.setText("");
   }

   public ClearTextClickListener(EditText editText) {
      super();
      this.editText = editText;
   }
}
