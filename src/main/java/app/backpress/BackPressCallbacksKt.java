/*
 * Registers a back-press callback on an OnBackPressedDispatcher by wrapping the one-argument
 * function in a c callback. When a lifecycle owner remains after the mask is applied, the
 * dispatcher's a(owner, callback) registers it. Otherwise the callback is added to the
 * dispatcher's b_3 collection directly and given a cancellable tied to that dispatcher. The
 * callback is returned in both cases.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import b1.t.b.l;
import b1.t.c.j;

import x0.a.b;
import x0.a.c;
import x0.n.u;

public class BackPressCallbacksKt {
    // Bit 0 of defaultsMask drops the owner, bit 1 forces enabled to true.
    public static b addCallback(OnBackPressedDispatcher onBackPressedDispatcher, u owner, boolean enabled, l unaryCallback, int defaultsMask) {
        u lifecycleOwner = owner;
        if ((defaultsMask & 1) != 0) {
            lifecycleOwner = null;
        }

        if ((defaultsMask & 2) != 0) {
            enabled = true;
        }

        j.f(onBackPressedDispatcher, "$this$addCallback");
        j.f(unaryCallback, "onBackPressed");
        // enabled is passed in two argument positions of c, after the mask may have forced it to
        // true.
        b callback = new c(unaryCallback, enabled, enabled);
        if (lifecycleOwner != null) {
            onBackPressedDispatcher.a(lifecycleOwner, callback);
        } else {
            // With no owner, nothing ties the callback to a lifecycle, so the cancellable added
            // next is its only link back to the dispatcher.
            onBackPressedDispatcher.b_3.add(callback);
            OnBackPressedDispatcher.a cancellable = onBackPressedDispatcher.new a(callback);
            callback.b.add(cancellable);
        }

        return callback;
    }
}
