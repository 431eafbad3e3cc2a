/*
 * Shows or masks the password on each tap by flipping the toggle view's activated state and
 * choosing the EditText's transformation from it.
 */
package app.ui.edittext;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordVisibilityToggle implements View.OnClickListener {
   public final View toggleButton;
   public final EditText editText;

   @Override
   public final void onClick(View view) {
      // XOR with true flips the flag: activated means shown as plain text, not activated means
      // masked.
      this.toggleButton.setActivated(this.toggleButton.isActivated() ^ true);
      // The selection is saved before swapping the transformation and reapplied after, so the
      // cursor stays where the user left it.
      int selectionStart = this.editText.getSelectionStart();
      int selectionEnd = this.editText.getSelectionEnd();
      this.editText.setTransformationMethod(this.toggleButton.isActivated()?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
      this.editText.setSelection(selectionStart, selectionEnd);
   }

   public PasswordVisibilityToggle(EditText editText, View toggleButton) {
      super();
      this.editText = editText;
      this.toggleButton = toggleButton;
   }
}
