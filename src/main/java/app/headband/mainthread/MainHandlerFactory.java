/*
 * Zero-argument function that returns a new Handler bound to the main Looper on each invoke;
 * super(0) records its arity for the Lambda base.
 */
package app.headband.mainthread;

import android.os.Handler;
import android.os.Looper;

import b1.t.b.Function0;
import b1.t.c.Lambda;

// Creates the Handler bound to the main looper.
public final class MainHandlerFactory extends Lambda implements Function0 {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerFactory() {
        super(0);
    }
}
