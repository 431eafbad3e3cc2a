/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import androidx.sqlite.db.SupportSQLiteStatement;

import x0.x.a.f.f;

/**
 * androidx.room.EntityDeletionOrUpdateAdapter: b() is its ProGuard name for createQuery, d(statement, entity) for bind
 * (the statement's field a is the one to bind on), e(entity) for handle.
 */
public abstract class d<T> extends androidx.room.EntityDeletionOrUpdateAdapter<T> {

    public d(androidx.room.RoomDatabase database) { super(database); }

    public abstract String b();

    public abstract void d(f statement, T entity);

    public int e(T entity) { return handle(entity); }

    @Override
    protected String createQuery() { return b(); }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) { d(new f(statement), entity); }
}
