/*
 * Supplies the value behind EvaluationApp's lazy evaluationService. a() follows
 * R(componentCallbacks).a.c() and calls a with the TrainingRouteProvider class and two nulls.
 * EvaluationApp passes itself as the callbacks.
 */
package app.evaluation.di;

import android.content.ComponentCallbacks;

import app.training.api.TrainingRouteProvider;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

public final class EvaluationServiceProvider extends k implements a {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object a() {
        return y0.o.a.i.R(componentCallbacks).a.c().a(u.a(TrainingRouteProvider.class), null, null);
    }

    public EvaluationServiceProvider(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.componentCallbacks = callbacks;
    }
}
