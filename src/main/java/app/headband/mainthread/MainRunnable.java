/*
 * Runnable posted to a Handler; it runs a Kotlin function and discards that function's return
 * value.
 */
package app.headband.mainthread;

import kotlin.jvm.functions.Function0;

public final class MainRunnable implements Runnable {
    public final Function0 action;

    public MainRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
