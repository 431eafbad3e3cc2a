package app.storage.prefs;

import android.content.Context;

/**
 * Storage helper that the app module provides from the application context.
 */
public final class CacheStorage {
    public final Context context;

    public CacheStorage(Context context) {
        this.context = context;
    }
}
