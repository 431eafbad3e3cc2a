/*
 * Provider whose only work happens in onCreate, which the platform calls when it creates the
 * provider: onCreate builds a PreferenceInitializer and passes it the provider's context through
 * create. Every data call answers with nothing: delete and update return zero rows, and getType,
 * insert and query return null.
 */
package tech.velvivan.jalrivia.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

// Only used to initialize the module at start-up; it stores no data.
public final class PreferenceProvider extends ContentProvider {
    public Void insertResult(Uri uri) {
        return null;
    }

    public Void queryResult(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertResult always returns null, and casting null through Object to Uri cannot fail, so
        // insert returns null.
        return (Uri) (Object) insertResult(uri);
    }

    @Override
    public boolean onCreate() {
        PreferenceInitializer initializer = new PreferenceInitializer();
        Context context = getContext();
        initializer.create(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return (Cursor) (Object) queryResult(uri);
    }
}
