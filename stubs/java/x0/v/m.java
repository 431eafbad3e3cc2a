/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import x0.x.a.f.f;

/** androidx.room.SharedSQLiteStatement: b() is its ProGuard name for createQuery, a() for acquire, c(statement) for release. */
public abstract class m extends androidx.room.SharedSQLiteStatement {

    public m(androidx.room.RoomDatabase database) { super(database); }

    public abstract String b();

    @Override
    protected String createQuery() { return b(); }

    public f a() { return new f(acquire()); }

    public void c(f statement) { release(statement.a); }
}
