/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

/**
 * androidx.room.RoomSQLiteQuery under its half-restored name (the same class as x0.v.k): l(sql, argCount) is its
 * ProGuard name for acquire, q(index) for bindNull, r(index, value) for bindString.
 */
public class RoomSQLiteQuery extends k {

    RoomSQLiteQuery(androidx.room.RoomSQLiteQuery query) { super(query); }

    public static RoomSQLiteQuery l(String sql, int argCount) {
        return new RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void q(int index) { query.bindNull(index); }

    public void r(int index, String value) { query.bindString(index, value); }
}
