/*
 * Supplies AppBootstrap's lazy preferenceService: a() fetches RecordStore from the container that
 * y0.o.a.i.Q() returns.
 */
package app.di3;

import android.content.ComponentCallbacks;

import app.training.api.RecordStore;

import b1.t.b.a;
import b1.t.c.u;

public final class PreferenceServiceLazy extends b1.t.c.k implements a {
    public final ComponentCallbacks callbacks;

    public PreferenceServiceLazy(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object a() {
        // Called when AppBootstrap first reads the lazy, which happens after appModule has been
        // handed to q0.
        return y0.o.a.i.Q().get(u.a(RecordStore.class), null, null);
    }
}
