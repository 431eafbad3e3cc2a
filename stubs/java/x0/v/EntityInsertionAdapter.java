/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import androidx.sqlite.db.SupportSQLiteStatement;

import x0.x.a.f.FrameworkSQLiteStatement;

/**
 * androidx.room.EntityInsertionAdapter under its half-restored name: b() is its ProGuard name for createQuery,
 * d(statement, entity) for bind (the statement's field a is the one to bind on), f(entity) for insert(entity).
 */
public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {

    public EntityInsertionAdapter(androidx.room.RoomDatabase database) { super(database); }

    public abstract String b();

    public abstract void d(FrameworkSQLiteStatement statement, T entity);

    public void f(T entity) { insert(entity); }

    @Override
    protected String createQuery() { return b(); }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) { d(new FrameworkSQLiteStatement(statement), entity); }
}
