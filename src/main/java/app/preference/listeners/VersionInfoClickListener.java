/*
 * Click listener on the About screen that opens VersionDialogActivity, passing the captured
 * version model as the extra extra_version_model. Clicks are throttled with lastClickTime, which
 * only accepted clicks update.
 */
package app.preference.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;

import preference.domain.model.VersionModel;
import kotlin.Pair;
import tech.velvivan.jalrivia.preference.ui.activities.AboutActivity;
import tech.velvivan.jalrivia.preference.ui.activities.VersionDialogActivity;

public final class VersionInfoClickListener implements View.OnClickListener {

    public long lastClickTime = 0L;

    public final AboutActivity activity;
    public final VersionModel versionInfo;

    // interval is not used; clicks are throttled to one per 1000 ms
    public VersionInfoClickListener(long interval, AboutActivity activity, VersionModel versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Example: a click at 5000 ms is accepted; clicks at 5900 and 6000 are dropped because the
        // gap is at most 1000; a click at 6001 is accepted. The first click passes because
        // lastClickTime starts at zero.
        if ((now - lastClickTime) <= 1000L) {
            return;
        }
        lastClickTime = now;
        Context context = activity;
        // bundleOf accepts only value types a Bundle can hold, so VersionModel must be one of them
        // or it throws IllegalArgumentException.
        context.startActivity(new Intent(
                context, VersionDialogActivity.class
        ).putExtras(
                BundleKt.bundleOf(new Pair<>("extra_version_model", versionInfo))
        ));
    }
}
