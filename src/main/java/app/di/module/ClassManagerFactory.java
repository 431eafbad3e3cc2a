/*
 * Supplies the ClassServiceManager for FocusApp's lazy classManager field. FocusApp passes itself
 * as callbacks, and invoke goes from them through y0.o.a.i.R to request ClassServiceManager.class.
 */
package app.di.module;

import android.content.ComponentCallbacks;

import b1.t.b.Function0;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


public final class ClassManagerFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public ClassManagerFactory(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        return y0.o.a.i.R(callbacks).a.c().a(Reflection.a(ClassServiceManager.class), null, null);
    }
}
