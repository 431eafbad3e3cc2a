/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import x0.x.a.SupportSQLiteDatabase;
import x0.x.a.f.FrameworkSQLiteDatabase;

/** androidx.room.RoomOpenHelper; its Delegate under the ProGuard member names that the generated code overrides. */
public class RoomOpenHelper extends androidx.room.RoomOpenHelper {

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    /**
     * RoomOpenHelper.Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen, e onPostMigrate,
     * f onPreMigrate, g onValidateSchema. Each gets the database as FrameworkSQLiteDatabase, whose field a is the
     * database Room passed.
     */
    public abstract static class Delegate extends androidx.room.RoomOpenHelper.Delegate {

        public Delegate(int version) { super(version); }

        public abstract void a(SupportSQLiteDatabase database);

        public abstract void b(SupportSQLiteDatabase database);

        public abstract void c(SupportSQLiteDatabase database);

        public abstract void d(SupportSQLiteDatabase database);

        public abstract void e(SupportSQLiteDatabase database);

        public abstract void f(SupportSQLiteDatabase database);

        public abstract androidx.room.RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase database);

        @Override
        protected void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) { a(new FrameworkSQLiteDatabase(database)); }

        @Override
        protected void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) { b(new FrameworkSQLiteDatabase(database)); }

        @Override
        protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase database) { c(new FrameworkSQLiteDatabase(database)); }

        @Override
        protected void onOpen(androidx.sqlite.db.SupportSQLiteDatabase database) { d(new FrameworkSQLiteDatabase(database)); }

        @Override
        protected void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) { e(new FrameworkSQLiteDatabase(database)); }

        @Override
        protected void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) { f(new FrameworkSQLiteDatabase(database)); }

        @Override
        protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase database) {
            return g(new FrameworkSQLiteDatabase(database));
        }
    }
}
