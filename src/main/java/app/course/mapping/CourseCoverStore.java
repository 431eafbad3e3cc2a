/*
 * Two-argument factory that creates a new AnimalSoundPlayer for each call, handing it the Context
 * resolved from the given scope without a qualifier; INSTANCE carries no state of its own.
 */
package app.course.mapping;

import android.content.Context;

import animal.memory.helper.AnimalSoundPlayer;

import e1.b.c.p.a;

public final class CourseCoverStore extends b1.t.c.k implements b1.t.b.p {
    public static final CourseCoverStore INSTANCE = new CourseCoverStore();

    public CourseCoverStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new AnimalSoundPlayer((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
