/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.x.a;

/** androidx.sqlite.db.SupportSQLiteDatabase under its half-restored name; FrameworkSQLiteDatabase is the one the app gets. */
public interface SupportSQLiteDatabase extends androidx.sqlite.db.SupportSQLiteDatabase {
}
