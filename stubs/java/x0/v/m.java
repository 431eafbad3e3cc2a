/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import x0.x.a.f.f;

/**
 * androidx.room.SharedSQLiteStatement (the same class as SharedSQLiteStatement, whose shared statement c and lock a_4
 * the app reads): b() is its ProGuard name for createQuery, a() for acquire, c(statement) for release.
 */
public abstract class m extends SharedSQLiteStatement {

    public m(androidx.room.RoomDatabase database) { super(database); }

    public void c(f statement) { release(statement.a); }
}
