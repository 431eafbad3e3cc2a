/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import android.content.Context;

/**
 * androidx.room.DatabaseConfiguration as createOpenHelper's generated body reads it: a is sqliteOpenHelperFactory,
 * b context, c name.
 */
public final class DatabaseConfiguration {
    public final x0.x.a.SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;
    final androidx.room.DatabaseConfiguration configuration;

    DatabaseConfiguration(androidx.room.DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new x0.x.a.SupportSQLiteOpenHelper.Factory(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
