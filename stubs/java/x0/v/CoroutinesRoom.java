/* Stand-in: the ProGuard name of room-ktx's CoroutinesRoom (room-ktx is not served; see README, stubs/). Own code, called members only. */
package x0.v;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** androidx.room.CoroutinesRoom: a(db, inTransaction, callable, continuation) is its ProGuard name for execute. */
public final class CoroutinesRoom {
    private CoroutinesRoom() {}

    /**
     * Runs the callable on Dispatchers.IO and gives its result, or the suspension marker while it runs. Inside an
     * open transaction the callable runs at once, on the caller's thread, as in room-ktx.
     */
    @SuppressWarnings("unchecked")
    public static Object a(androidx.room.RoomDatabase db, boolean inTransaction, Callable<?> callable,
            Continuation<?> continuation) {
        if (db.isOpen() && db.inTransaction()) {
            return call(callable);
        }
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> call(callable),
                (Continuation<Object>) continuation);
    }

    private static Object call(Callable<?> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw CoroutinesRoom.<RuntimeException>rethrow(e);
        }
    }

    /** Throws e unchanged (a checked exception too), as Kotlin code calling the callable would. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
