/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * androidx.room.RoomDatabase: c(), l(), g() are its ProGuard names for beginTransaction, setTransactionSuccessful and
 * endTransaction, i(db) for internalInitInvalidationTracker; i.a is its Builder.
 */
public abstract class i extends androidx.room.RoomDatabase {

    public void c() { beginTransaction(); }

    public void l() { setTransactionSuccessful(); }

    public void g() { endTransaction(); }

    protected void i(SupportSQLiteDatabase db) { internalInitInvalidationTracker(db); }

    /** The app's generated databases have no clearAllTables (R8 removed it, as nothing calls it). */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables is not part of this build's " + getClass().getName());
    }

    /** RoomDatabase.Builder: a(migrations...) is addMigrations, b() is build. */
    public static final class a {
        private final androidx.room.RoomDatabase.Builder<?> builder;

        public a(androidx.room.RoomDatabase.Builder<?> builder) { this.builder = builder; }

        public a a(androidx.room.migration.Migration... migrations) {
            builder.addMigrations(migrations);
            return this;
        }

        public i b() { return (i) builder.build(); }
    }
}
