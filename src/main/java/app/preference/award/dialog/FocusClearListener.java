/*
 * Clears a window flag on the dialog whenever one of its input fields gains focus. Losing focus,
 * or a dialog without a window, changes nothing.
 */
package app.preference.award.dialog;

import android.view.View;
import android.view.Window;

public final class FocusClearListener implements View.OnFocusChangeListener {

    public final EditAwardDialog dialog;

    public FocusClearListener(EditAwardDialog editAwardDialog) {
        this.dialog = editAwardDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Window window = dialog.getWindow();
            if (window != null) {
                // FLAG_ALT_FOCUSABLE_IM, so the soft keyboard can show
                window.clearFlags(131072);
            }
        }
    }
}
