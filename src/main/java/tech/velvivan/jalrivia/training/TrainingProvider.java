/*
 * A ContentProvider that does its work in onCreate, running TrainingInitializer with the
 * provider's context. query and insert return null through rejectQuery and rejectInsert, getType
 * returns null, and delete and update report zero rows.
 */
package tech.velvivan.jalrivia.training;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Initializes the training module when the app starts; exposes no data.
 */
public final class TrainingProvider extends ContentProvider {

  @Override
  public final Cursor query(
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder
  ) {
    // rejectQuery returns null, so this cast yields a null cursor.
    return (Cursor) (Object) rejectQuery(uri);
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    return (Uri) (Object) rejectInsert(uri);
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public boolean onCreate() {
    // The initializer runs with getContext() before true reports that the provider was created.
    new TrainingInitializer().b(getContext());
    return true;
  }

  public Void rejectQuery(Uri uri) {
    return null;
  }

  public Void rejectInsert(Uri uri) {
    return null;
  }

}
