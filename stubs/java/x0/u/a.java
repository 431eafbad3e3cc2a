/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.u;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.util.CursorUtil;

/** R8's merged helper holding Room's statics: s(context, class, name) is Room.databaseBuilder, v(cursor, name) CursorUtil.getColumnIndexOrThrow. */
public final class a {
    private a() {}

    public static <T extends androidx.room.RoomDatabase> x0.v.i.a s(Context context, Class<T> klass, String name) {
        return new x0.v.i.a(Room.databaseBuilder(context, klass, name));
    }

    public static int v(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
