/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

import x0.x.a.f.FrameworkSQLiteStatement;

/**
 * androidx.room.SharedSQLiteStatement under its half-restored name: b() is its ProGuard name for createQuery, a() for
 * acquire, c(statement) for release; the fields c and a_4 are mStmt (the shared statement, as a() hands it out) and
 * mLock, which the app's code reads to release the shared statement itself (release() inlined).
 */
public abstract class SharedSQLiteStatement extends androidx.room.SharedSQLiteStatement {
    private static final Field LOCK = field("mLock");
    private static final Field STMT = field("mStmt");

    public final AtomicBoolean a_4;

    public volatile FrameworkSQLiteStatement c;

    public SharedSQLiteStatement(androidx.room.RoomDatabase database) {
        super(database);
        a_4 = (AtomicBoolean) read(LOCK);
    }

    public abstract String b();

    @Override
    protected String createQuery() { return b(); }

    public FrameworkSQLiteStatement a() {
        SupportSQLiteStatement statement = acquire();
        if (statement != read(STMT)) {
            // The shared statement is out: acquire() compiled a fresh one, which release() leaves alone.
            return new FrameworkSQLiteStatement(statement);
        }
        FrameworkSQLiteStatement shared = c;
        if (shared == null || shared.a != statement) {
            c = shared = new FrameworkSQLiteStatement(statement);
        }
        return shared;
    }

    public void c(FrameworkSQLiteStatement statement) { release(statement.a); }

    private Object read(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = androidx.room.SharedSQLiteStatement.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
