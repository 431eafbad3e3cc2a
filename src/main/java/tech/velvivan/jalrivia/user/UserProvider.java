/*
 * Content provider that serves no data; its only work is running UserInitializer with the
 * provider's context. Android creates content providers when the process starts, before
 * Application.onCreate, so user setup happens early, and onCreate returns true to report success.
 * Each data method returns null or 0 for a non-null uri and ends in a throw for a null one.
 */
package tech.velvivan.jalrivia.user;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import shared.focus.course.user.UserInitializer;

import y.o.c.i;

public final class UserProvider extends ContentProvider {
    @Override
    public String getType(Uri uri) {
        if (uri != null) {
            return null;
        } else {
            i.a("uri");
            throw null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // unsupportedInsert returns null for any non-null uri, so the cast yields a null Uri.
        return (Uri)(Object)unsupportedInsert(uri);
    }

    @Override
    public boolean onCreate() {
        UserInitializer initializer = new UserInitializer();
        Context context = this.getContext();
        i.a(context, "context");
        initializer.init(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        // Same pattern, so the query result is a null Cursor.
        return (Cursor)(Object)unsupportedQuery(uri);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        if (uri != null) {
            return 0;
        } else {
            i.a("uri");
            throw null;
        }
    }

    public Void unsupportedInsert(Uri uri) {
        if (uri != null) {
            return null;
        } else {
            i.a("uri");
            throw null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uri != null) {
            return 0;
        } else {
            i.a("uri");
            throw null;
        }
    }

    public Void unsupportedQuery(Uri uri) {
        if (uri != null) {
            return null;
        } else {
            i.a("uri");
            throw null;
        }
    }
}
