/*
 * Closes the help dialog on click: index 0, given to the confirm button, calls dismiss, and index
 * 1, given to the close icon, calls cancel. The dialog is held as Object and cast, so it must be a
 * HelpDialog.
 */
package app.liveclass.piechart;

import android.view.View;

public final class HelpDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((HelpDialog)this.dialog).dismiss();
                break;
            case 1:
                ((HelpDialog)this.dialog).cancel();
                break;
            default:
                throw null;
        }
    }

    public HelpDialogClickListener(int index, Object dialog) {
        this.index = index;
        this.dialog = dialog;
    }
}
