package app.di;

import android.content.Context;

import app.storage.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Preference helper without a user-specific file, so it works on the default preferences.
 */
public final class AppPreferences extends PrefsHelper {
    public AppPreferences(Context context) {
        // Passing null leaves userPrefs unset, so every read and write uses the "Focus Course"
        // file.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
