/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v.p;

import x0.x.a.SupportSQLiteDatabase;
import x0.x.a.f.FrameworkSQLiteDatabase;

/**
 * androidx.room.migration.Migration: a(database) is its ProGuard name for migrate; it gets the database as
 * FrameworkSQLiteDatabase, whose field a is the database Room passed.
 */
public abstract class Migration extends androidx.room.migration.Migration {

    public Migration(int startVersion, int endVersion) { super(startVersion, endVersion); }

    public abstract void a(SupportSQLiteDatabase database);

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) { a(new FrameworkSQLiteDatabase(database)); }
}
