/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.x.a;

import android.content.Context;

/**
 * androidx.sqlite.db.SupportSQLiteOpenHelper under its half-restored name, with its Configuration and its Factory,
 * whose a(configuration) is the ProGuard name for create.
 */
public interface SupportSQLiteOpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {

    /** SupportSQLiteOpenHelper.Configuration (its constructor is package-private: this builds one with its builder). */
    final class Configuration {
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name)
                    .callback(callback)
                    .noBackupDirectory(useNoBackupDirectory)
                    .build();
        }
    }

    /** SupportSQLiteOpenHelper.Factory: a(configuration) creates the helper with the real factory. */
    final class Factory {
        private final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory;

        public Factory(androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory) { this.factory = factory; }

        public SupportSQLiteOpenHelper a(Configuration configuration) {
            androidx.sqlite.db.SupportSQLiteOpenHelper helper = factory.create(configuration.configuration);
            return new SupportSQLiteOpenHelper() {
                @Override
                public String getDatabaseName() { return helper.getDatabaseName(); }

                @Override
                public void setWriteAheadLoggingEnabled(boolean enabled) { helper.setWriteAheadLoggingEnabled(enabled); }

                @Override
                public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() { return helper.getWritableDatabase(); }

                @Override
                public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() { return helper.getReadableDatabase(); }

                @Override
                public void close() { helper.close(); }
            };
        }
    }
}
