/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * androidx.room.RoomDatabase under its half-restored name (the same class as x0.v.i): f(configuration) is its
 * ProGuard name for createOpenHelper, e() for createInvalidationTracker, field h for mCallbacks.
 */
public abstract class RoomDatabase extends i {

    /** mCallbacks (null when the builder added none), each as the generated code calls it. */
    public List<Callback> h;

    public abstract x0.x.a.SupportSQLiteOpenHelper f(DatabaseConfiguration configuration);

    public abstract InvalidationTracker e();

    @Override
    protected final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        return f(new DatabaseConfiguration(configuration));
    }

    @Override
    protected final androidx.room.InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    public void init(androidx.room.DatabaseConfiguration configuration) {
        super.init(configuration);
        if (configuration.callbacks != null) {
            List<Callback> callbacks = new ArrayList<>(configuration.callbacks.size());
            for (androidx.room.RoomDatabase.Callback callback : configuration.callbacks) {
                callbacks.add(new Callback(callback));
            }
            h = callbacks;
        }
    }

    /** RoomDatabase.Callback: a(db) is its ProGuard name for onOpen. */
    public static final class Callback {
        private final androidx.room.RoomDatabase.Callback callback;

        Callback(androidx.room.RoomDatabase.Callback callback) { this.callback = callback; }

        public void a(SupportSQLiteDatabase db) { callback.onOpen(db); }
    }
}
