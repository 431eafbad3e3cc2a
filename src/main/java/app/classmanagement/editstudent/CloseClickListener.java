/*
 * Handles AddClassDialog's close image by calling dialog.i(false, false). A click is ignored when
 * it comes within 1000 ms of the previous accepted click.
 */
package app.classmanagement.editstudent;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final AddClassDialog dialog;

    /**
     * This starts at 0, so the first click is always accepted.
     */
    public long lastClickTime;

    public CloseClickListener(long interval, AddClassDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        long currentTime=System.currentTimeMillis();
        if(currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            dialog.i(false, false);
        }
    }
}
