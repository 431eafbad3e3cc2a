/*
 * A zero-argument function that MainApplication wraps in its lazy holder; each invocation calls
 * get with the StudentSource type on whatever i.Q() returns.
 */
package app.di4;

import android.content.ComponentCallbacks;

import app.training.api.StudentSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import b1.t.c.Reflection;

import org.koin.core.qualifier.Qualifier;

import y0.o.a.i;

public final class ClassManagementServiceProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    @Override
    public final Object invoke() {
        return i.Q().get(Reflection.a(StudentSource.class), null, null);
    }

    /**
     * Only the callbacks are stored; the qualifier and parameters passed in are dropped, so invoke
     * always passes null for both.
     */
    public ClassManagementServiceProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
    }
}
