/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import androidx.sqlite.db.SupportSQLiteStatement;

import x0.x.a.f.f;

/**
 * androidx.room.EntityInsertionAdapter: b() is its ProGuard name for createQuery, d(statement, entity) for bind (the
 * statement's field a is the one to bind on), e(entities) for insert(Iterable).
 */
public abstract class e_2<T> extends androidx.room.EntityInsertionAdapter<T> {

    public e_2(androidx.room.RoomDatabase database) { super(database); }

    public abstract String b();

    public abstract void d(f statement, T entity);

    public void e(Iterable<? extends T> entities) { insert(entities); }

    public void f(T entity) { insert(entity); }

    @Override
    protected String createQuery() { return b(); }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) { d(new f(statement), entity); }
}
