/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v.q;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** androidx.room.util.DBUtil under its half-restored name: a(db) is dropFtsSyncTriggers, b(...) query. */
public final class DBUtil {
    private DBUtil() {}

    public static void a(SupportSQLiteDatabase db) { androidx.room.util.DBUtil.dropFtsSyncTriggers(db); }

    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal);
    }
}
