/*
 * Two-argument factory that creates a new RaceSoundEffects on each call, passing the Context the
 * scope resolves with null qualifier and parameters; the shared INSTANCE holds nothing between
 * calls.
 */
package app.course.mapping;

import android.content.Context;

import app.course.newrace.car.RaceSoundEffects;

import e1.b.c.p.a;

public final class RaceSoundEffectsDefinition extends b1.t.c.k implements b1.t.b.p {
    public static final RaceSoundEffectsDefinition INSTANCE = new RaceSoundEffectsDefinition();

    public RaceSoundEffectsDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new RaceSoundEffects((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
