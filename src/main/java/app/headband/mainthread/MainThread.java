package app.headband.mainthread;

import android.os.Handler;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import y0.o.a.i;

/**
 * Helpers to make it easier to run stuff on the main thread.
 */
public final class MainThread {
    /**
     * Callers get the Handler through getValue(); MainHandlerFactory supplies it.
     */
    public static final Lazy mainHandler = i.n0(MainHandlerFactory.INSTANCE);

    /**
     * post() always enqueues, so the action runs later even when called from the main thread.
     */
    public static final void runOnMainThread(Function0<Unit> action) {
        ((Handler) mainHandler.getValue()).post(new MainRunnable(action));
    }
}
