/*
 * Two-argument factory that builds a fresh TipSoundPlayer on every call from the Context resolved
 * in the given scope; no player is kept on the shared INSTANCE between calls.
 */
package app.course.mapping;

import android.content.Context;

import sound.tip.TipSoundPlayer;

import e1.b.c.p.a;

public final class LocalCourseStore extends b1.t.c.k implements b1.t.b.p {
    public static final LocalCourseStore INSTANCE = new LocalCourseStore();

    public LocalCourseStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new TipSoundPlayer((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
