/*
 * Pairs an EditText with a label that can switch to a message. showHint marks both views activated
 * and shows a message resource. The next edit calls restoreHint, which clears the activated state
 * and puts back the label text captured at construction.
 */
package app.ui.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTextHintHelper {
   public final EditText editText;
   public final TextView hint;
   public final CharSequence hintText;

   public EditTextHintHelper(EditText editText, TextView hint) {
      super();
      this.editText = editText;
      this.hint = hint;
      // Captured once, so the label must already show its default text when this helper is
      // created.
      this.hintText = this.hint.getText();
      this.editText.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

         @Override
         public void afterTextChanged(Editable editable) {
            EditTextHintHelper.this.restoreHint();
         }
      });
   }

   public final void restoreHint() {
      // The activated flag limits the reset to after a showHint; other edits leave the label
      // untouched.
      if(this.editText.isActivated()) {
         this.editText.setActivated(false);
         this.hint.setActivated(false);
         this.hint.setText(this.hintText);
      }

   }

   public final void showHint(int messageRes) {
      // This changes only the label's text, not the EditText, so it does not trigger the watcher
      // that would undo it.
      this.editText.setActivated(true);
      this.hint.setActivated(true);
      this.hint.setText(messageRes);
   }
}
