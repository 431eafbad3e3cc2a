/*
 * Keeps one process-wide DebugService, a PrefsHelper subclass, in a volatile static field.
 * Companion.getInstance creates it on the first call that passes a non-null Context and returns
 * that same object to every later call, whatever context those calls pass. A call with a null
 * context before any instance exists throws IllegalAccessException, rethrown unchecked through
 * sneakyThrow. The check and the creation run synchronized on the single Companion object, so
 * concurrent first calls create one instance.
 */
package app.base;

import android.annotation.SuppressLint;
import android.content.Context;

import app.storage.prefs.PrefsHelper;
import b1.t.c.DefaultConstructorMarker;
import b1.t.c.Intrinsics;

public final class DebugService extends PrefsHelper {

    public static final DebugServiceCompanion Companion = new DebugServiceCompanion(null);
    @SuppressLint("StaticFieldLeak")
    public static volatile DebugService instance;

    public DebugService(Context context, DefaultConstructorMarker marker) {
        super(context, null);
    }

    public static final class DebugServiceCompanion {
        public DebugServiceCompanion(DefaultConstructorMarker marker) {
        }

        public final DebugService getInstance(Context context) {
            try {
                DebugService debugService;
                synchronized (this) {
                    if (context != null && DebugService.instance == null) {
                        DebugService.instance = new DebugService(context, null);
                    }
                    if (DebugService.instance == null) {
                        throw new IllegalAccessException("Must inject DebugService first");
                    }
                    debugService = DebugService.instance;
                    Intrinsics.checkNotNull(debugService);
                }
                return debugService;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
