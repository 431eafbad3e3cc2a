/*
 * Shows the clear button while the field has text and removes it once the field is empty; it
 * checks after each edit.
 */
package app.ui.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class ClearButtonVisibilityWatcher implements TextWatcher {
   public final View clearButton;
   public final EditText editText;

   public ClearButtonVisibilityWatcher(EditText editText, View clearButton) {
      super();
      this.editText = editText;
      this.clearButton = clearButton;
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

   @Override
   public void afterTextChanged(Editable editable) {
      int visibility;
      // Reads the EditText itself rather than the passed Editable. Example: "a" gives 0
      // (View.VISIBLE), "" gives 8 (View.GONE), so the button takes no layout space when empty.
      if(this.editText.getText().length() > 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      this.clearButton.setVisibility(visibility);
   }
}
