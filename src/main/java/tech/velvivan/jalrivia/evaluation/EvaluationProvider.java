/*
 * Runs the evaluation initializer when the platform creates this provider, handing the provider's
 * context to its b method, and otherwise serves no data. Insert and query return the null that the
 * validate methods give, delete and update report zero rows, and getType returns null.
 */
package tech.velvivan.jalrivia.evaluation;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class EvaluationProvider extends ContentProvider {
    public Void validateUri(Uri uri) {
        return null;
    }

    public Void validateQueryUri(Uri uri) {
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
        // A Void result can only be null, so the cast through Object always yields a null Uri.
        return (Uri) (Object) validateUri(uri);
    }

    @Override
    public boolean onCreate() {
        EvaluationInitializer initializer = new EvaluationInitializer();
        Context context = getContext();
        initializer.b(context);
        // Returning true reports a successful load to the platform.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return (Cursor) (Object) validateQueryUri(uri);
    }
}
