/*
 * Forwards debounced clicks to the onSyncClick callback of a SyncDialog. The callback is read at
 * click time, so it can be assigned after this listener is attached.
 */
package report.widgets;

import android.view.View;

import b1.m;

import org.jetbrains.annotations.Nullable;

public final class DebouncedSyncClickListener implements View.OnClickListener {

    public DebouncedSyncClickListener(long interval, SyncDialog dialog) {
        this.dialog = dialog;
    }

    // Clicks within one second of the last accepted one are ignored.
    @Override
    public void onClick(@Nullable View it) {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - this.lastClickTime > 1000L) {
            this.lastClickTime = currentClickTime;
            b1.t.b.a<m> callback = this.dialog.onSyncClick;
            // An accepted click with no callback set still advances lastClickTime, so another
            // click within the next second is dropped as well.
            if (callback != null) {
                m result = callback.a();
            }
        }

    }

    public long lastClickTime;
    public final SyncDialog dialog;
}
