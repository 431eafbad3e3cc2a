/*
 * Dismisses a SyncDialog on click, filtering repeats by the time of the last accepted click.
 */
package report.widgets;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class DebouncedDismissListener implements View.OnClickListener {

    public DebouncedDismissListener(long interval, SyncDialog dialog) {
        this.dialog = dialog;
    }

    // Clicks within one second of the last accepted one are ignored.
    @Override
    public void onClick(@Nullable View it) {
        long currentClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. After an accepted click at
        // t, a click at exactly t + 1000 is still dropped because the test is strict, while one at
        // t + 1001 dismisses.
        if (currentClickTime - this.lastClickTime > 1000L) {
            this.lastClickTime = currentClickTime;
            this.dialog.dismiss();
        }

    }

    public long lastClickTime;
    public final SyncDialog dialog;
}
