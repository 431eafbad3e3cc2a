/*
 * Click listener that turns the debuggable flag off by writing false under key_debuggable in the
 * About screen view model's preferences; the clicked view is ignored.
 */
package app.preference.listeners;

import android.view.View;

import tech.velvivan.jalrivia.preference.ui.activities.AboutActivity;

public final class DisableDebugClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public DisableDebugClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getViewModel().sharedPreferences.putBoolean("key_debuggable", false);
    }
}
