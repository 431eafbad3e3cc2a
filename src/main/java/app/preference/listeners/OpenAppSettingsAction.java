/*
 * Zero-argument action that opens the system app-details settings page for this app's own package.
 */
package app.preference.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.preference.ui.activities.VersionDialogActivity;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final VersionDialogActivity activity;

    public OpenAppSettingsAction(VersionDialogActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI has the form package:<name>, which tells the settings screen which app to
        // show.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // Starting the activity only when one resolves avoids ActivityNotFoundException; on a
        // device with no handler the action does nothing.
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
