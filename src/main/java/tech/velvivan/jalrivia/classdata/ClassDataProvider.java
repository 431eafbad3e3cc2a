/*
 * Exists only for its onCreate. Android creates content providers at process start, before
 * Application.onCreate, and this one runs ClassDataInitializer with the provider's context. Every
 * data operation is empty: queries, inserts and type lookups return null, and updates and deletes
 * report zero rows.
 */
package tech.velvivan.jalrivia.classdata;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.core.course.classdata.ClassDataInitializer;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDataProvider extends ContentProvider {
  public Void emptyInsert(Uri uri) {
    Intrinsics.checkParameterIsNotNull(uri, "uri");
    return null;
  }

  public Void emptyQuery(Uri uri) {
    Intrinsics.checkParameterIsNotNull(uri, "uri");
    return null;
  }

  @Override
  public boolean onCreate() {
    // Returning true below tells the system the provider loaded.
    ClassDataInitializer initializer = new ClassDataInitializer();
    Context context = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    initializer.initialize(context);
    return true;
  }

  @Override
  public String getType(Uri uri) {
    Intrinsics.checkParameterIsNotNull(uri, "uri");
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // emptyInsert always returns null, so the cast yields a null Uri.
    return (Uri) (Object) emptyInsert(uri);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return (Cursor) (Object) emptyQuery(uri);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // Only the uri is null-checked. No rows are ever changed.
    Intrinsics.checkParameterIsNotNull(uri, "uri");
    return 0;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    Intrinsics.checkParameterIsNotNull(uri, "uri");
    return 0;
  }
}
