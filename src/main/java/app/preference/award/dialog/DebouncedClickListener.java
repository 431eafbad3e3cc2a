/*
 * Drops repeated taps on the add-image view: a click runs the dialog's onClickAddImage only if
 * more than 1000 ms have passed since the last accepted click.
 */
package app.preference.award.dialog;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;
    public final EditAwardDialog dialog;

    @Override
    public void onClick(View v) {
        long curTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. With clicks at t, t+600 and
        // t+1200, the second is ignored and the third is accepted.
        if (curTime - lastClickTime > 1000) {
            lastClickTime = curTime;
            dialog.onClickAddImage.a();
        }
    }

    public DebouncedClickListener(long interval, EditAwardDialog dialog) {
        this.dialog = dialog;
    }
}
