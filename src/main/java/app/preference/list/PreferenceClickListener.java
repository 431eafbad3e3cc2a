/*
 * Opens a preference entry on tap: it first tries routing by the entry's url, and if that gives
 * nothing, starts the entry's target activity from the adapter's context.
 */
package app.preference.list;

import android.content.Intent;
import android.view.View;

import preference.domain.model.PreferenceEntry;

public final class PreferenceClickListener implements View.OnClickListener {
    public final PreferenceAdapter adapter;
    public final PreferenceEntry preference;

    @Override
    public final void onClick(View v) {
        String url = preference.url;
        // fall back to starting the target activity when there is no route or routing yields nothing
        if (url == null || y0.b.a.a.d.a.b()
                .a(url)
                .navigation() == null) {
            Class targetActivity = preference.target;
            // With neither a url that routes nor a target class, the tap does nothing.
            if (targetActivity != null) {
                adapter.context.startActivity(new Intent(
                        adapter.context,
                        targetActivity
                ));
            }
        }
    }

    public PreferenceClickListener(PreferenceAdapter adapter, PreferenceEntry preference) {
        this.adapter = adapter;
        this.preference = preference;
    }
}
