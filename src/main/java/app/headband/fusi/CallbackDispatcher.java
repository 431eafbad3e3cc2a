package app.headband.fusi;

import app.headband.mainthread.MainThread;

import kotlin.Unit;

/**
 * Hands the native SDK's callbacks, which arrive on its own threads, to the main thread, where the listener runs.
 */
public final class CallbackDispatcher {
    private CallbackDispatcher() {
    }

    public static void dispatch(Runnable runnable) {
        MainThread.runOnMainThread(() -> {
            runnable.run();
            return Unit.INSTANCE;
        });
    }
}
