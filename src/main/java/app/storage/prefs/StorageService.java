package app.storage.prefs;

import android.content.Context;

/**
 * Storage helper that the app module provides from the application context.
 */
public final class StorageService {
    public final Context context;

    public StorageService(Context context) {
        this.context = context;
    }
}
