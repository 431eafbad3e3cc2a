/*
 * A content provider that serves no data. With a non-null uri, query, insert and getType return
 * null, and delete and update return 0. A null uri ends in i.a and throw null. onCreate builds a
 * ReportModule, passes the context to i.a, hands ReportModules.modules to v_2.a and returns true.
 */
package tech.velvivan.jalrivia.report;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.course.modules.report.ReportModule;
import app.course.modules.report.ReportModules;

import v.x.v_2;

import y.o.c.i;

public final class ReportProvider extends ContentProvider {

    public Void insertAt(Uri uri) {
        if (uri != null) {
            return null;
        }
        i.a("uri");
        throw null;
    }

    public Void queryAt(Uri uri) {
        if (uri != null) {
            return null;
        }
        i.a("uri");
        throw null;
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        if (uri != null) {
            return 0;
        }
        i.a("uri");
        throw null;
    }

    @Override
    public String getType(Uri uri) {
        if (uri != null) {
            return null;
        }
        i.a("uri");
        throw null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // insertAt only returns null or throws, so the cast through Object yields a null Uri.
        return (Uri) (Object) insertAt(uri);
    }

    @Override
    public boolean onCreate() {
        new ReportModule();
        i.a(getContext(), "context");
        v_2.a(ReportModules.modules);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return (Cursor) (Object) queryAt(uri);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        if (uri != null) {
            return 0;
        }
        i.a("uri");
        throw null;
    }
}
