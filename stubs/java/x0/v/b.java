/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.v;

import java.util.concurrent.Callable;

/** androidx.room.CoroutinesRoom (the same class as CoroutinesRoom): a(db, inTransaction, callable, continuation) is execute. */
public final class b {
    private b() { }

    public static Object a(androidx.room.RoomDatabase db, boolean inTransaction, Callable<?> callable, kotlin.coroutines.Continuation<?> continuation) {
        return CoroutinesRoom.a(db, inTransaction, callable, continuation);
    }
}
