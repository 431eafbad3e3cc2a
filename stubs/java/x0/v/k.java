/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * androidx.room.RoomSQLiteQuery (its constructor is private: this holds one that acquire() gave); v() is its ProGuard
 * name for release.
 */
public class k implements SupportSQLiteQuery {
    final androidx.room.RoomSQLiteQuery query;

    k(androidx.room.RoomSQLiteQuery query) { this.query = query; }

    /** RoomSQLiteQuery.acquire(sql, argCount) */
    public static k l(String sql, int argCount) { return RoomSQLiteQuery.l(sql, argCount); }

    public void v() { query.release(); }

    @Override
    public String getSql() { return query.getSql(); }

    @Override
    public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }

    @Override
    public int getArgCount() { return query.getArgCount(); }
}
