/*
 * Two-argument factory that wraps the Context resolved from the given scope in a new
 * TreeSoundHelper on every call; INSTANCE itself keeps no helper between calls.
 */
package app.course.mapping;

import android.content.Context;

import app.attention.state.TreeSoundHelper;

import e1.b.c.p.a;

public final class CourseSyncStore extends b1.t.c.k implements b1.t.b.p {
    public static final CourseSyncStore INSTANCE = new CourseSyncStore();

    public CourseSyncStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new TreeSoundHelper((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
