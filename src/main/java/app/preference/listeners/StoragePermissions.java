/*
 * Holds the two storage permissions, read and write external storage, together in one shared
 * array.
 */
package app.preference.listeners;

import android.Manifest;

public final class StoragePermissions {
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
