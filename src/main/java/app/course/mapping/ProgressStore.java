/*
 * Two-argument factory that returns a new RocketSoundMap per call, created with the Context looked
 * up in the scope by class alone; INSTANCE keeps no state.
 */
package app.course.mapping;

import android.content.Context;

import e.a.b.a.rocket.RocketSoundMap;

import e1.b.c.p.a;

public final class ProgressStore extends b1.t.c.k implements b1.t.b.p {
    public static final ProgressStore INSTANCE = new ProgressStore();

    public ProgressStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new RocketSoundMap((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
