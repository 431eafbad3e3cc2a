package app.di;

import tech.velvivan.jalrivia.MainApp;

import y0.l.a.b;
import y0.l.a.c;

/**
 * Variant of {@link b} whose {@code b} check follows the debuggable preference.
 */
public final class DebugSwipeListener extends b {
    public final MainApp mainApp;

    public DebugSwipeListener(MainApp mainApp, c dialog) {
        super(dialog);
        this.mainApp = mainApp;
    }

    @Override
    public boolean b(int i, String string) {
        // Follows key_debuggable, which reads true when unset; userSession must hold an
        // AppPreferences, or the cast fails.
        return this.mainApp.getUserSession().isDebuggable();
    }
}
