/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v.q;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/** androidx.room.util.DBUtil: b(...) is its ProGuard name for query. */
public final class b {
    private b() {}

    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal);
    }
}
