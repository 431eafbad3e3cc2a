/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.x.a.f;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import x0.x.a.SupportSQLiteDatabase;

/**
 * androidx.sqlite.db.framework.FrameworkSQLiteDatabase under its half-restored name, as the generated code casts the
 * database it gets to it: field a is the database (the one Room opened), and every call goes on to a.
 */
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final androidx.sqlite.db.SupportSQLiteDatabase a;

    /**
     * Unlike the library's class, whose constructor takes an
     * android.database.sqlite.SQLiteDatabase, this one takes any SupportSQLiteDatabase, and each
     * method below hands its call to it unchanged, so results and exceptions are the wrapped
     * database's.
     */
    public FrameworkSQLiteDatabase(androidx.sqlite.db.SupportSQLiteDatabase a) { this.a = a; }

    /**
     * The library's class wraps the compiled SQL in its own statement class; here the statement is
     * whatever the wrapped database returns.
     */
    @Override public SupportSQLiteStatement compileStatement(String sql) { return a.compileStatement(sql); }
    @Override public void beginTransaction() { a.beginTransaction(); }
    @Override public void beginTransactionNonExclusive() { a.beginTransactionNonExclusive(); }
    @Override public void beginTransactionWithListener(SQLiteTransactionListener listener) { a.beginTransactionWithListener(listener); }
    @Override public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) { a.beginTransactionWithListenerNonExclusive(listener); }
    @Override public void endTransaction() { a.endTransaction(); }
    @Override public void setTransactionSuccessful() { a.setTransactionSuccessful(); }
    @Override public boolean inTransaction() { return a.inTransaction(); }
    @Override public boolean isDbLockedByCurrentThread() { return a.isDbLockedByCurrentThread(); }
    @Override public boolean yieldIfContendedSafely() { return a.yieldIfContendedSafely(); }
    @Override public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) { return a.yieldIfContendedSafely(sleepAfterYieldDelay); }
    @Override public int getVersion() { return a.getVersion(); }
    @Override public void setVersion(int version) { a.setVersion(version); }
    @Override public long getMaximumSize() { return a.getMaximumSize(); }
    @Override public long setMaximumSize(long numBytes) { return a.setMaximumSize(numBytes); }
    @Override public long getPageSize() { return a.getPageSize(); }
    @Override public void setPageSize(long numBytes) { a.setPageSize(numBytes); }
    @Override public Cursor query(String query) { return a.query(query); }
    @Override public Cursor query(String query, Object[] bindArgs) { return a.query(query, bindArgs); }
    @Override public Cursor query(SupportSQLiteQuery query) { return a.query(query); }
    @Override public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) { return a.query(query, cancellationSignal); }
    @Override public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException { return a.insert(table, conflictAlgorithm, values); }
    @Override public int delete(String table, String whereClause, Object[] whereArgs) { return a.delete(table, whereClause, whereArgs); }
    @Override public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) { return a.update(table, conflictAlgorithm, values, whereClause, whereArgs); }
    @Override public void execSQL(String sql) throws SQLException { a.execSQL(sql); }
    @Override public void execSQL(String sql, Object[] bindArgs) throws SQLException { a.execSQL(sql, bindArgs); }
    @Override public boolean isReadOnly() { return a.isReadOnly(); }
    @Override public boolean isOpen() { return a.isOpen(); }
    @Override public boolean needUpgrade(int newVersion) { return a.needUpgrade(newVersion); }
    @Override public String getPath() { return a.getPath(); }
    @Override public void setLocale(Locale locale) { a.setLocale(locale); }
    @Override public void setMaxSqlCacheSize(int cacheSize) { a.setMaxSqlCacheSize(cacheSize); }
    @Override public void setForeignKeyConstraintsEnabled(boolean enable) { a.setForeignKeyConstraintsEnabled(enable); }
    @Override public boolean enableWriteAheadLogging() { return a.enableWriteAheadLogging(); }
    @Override public void disableWriteAheadLogging() { a.disableWriteAheadLogging(); }
    @Override public boolean isWriteAheadLoggingEnabled() { return a.isWriteAheadLoggingEnabled(); }
    @Override public List<Pair<String, String>> getAttachedDbs() { return a.getAttachedDbs(); }
    @Override public boolean isDatabaseIntegrityOk() { return a.isDatabaseIntegrityOk(); }
    @Override public void close() throws IOException { a.close(); }
}
