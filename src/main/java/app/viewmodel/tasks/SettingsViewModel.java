/*
 * Only stores the AppPreferences it is given and has no other state or behaviour.
 */
package app.viewmodel.tasks;

import app.di.AppPreferences;

import b1.t.c.j;

import x0.n.r0;

public final class SettingsViewModel extends r0 {
    public final AppPreferences sharedPreferences;

    public SettingsViewModel(AppPreferences appPreferences) {
        j.e(appPreferences, "sharedPreferences");
        this.sharedPreferences = appPreferences;
    }
}
