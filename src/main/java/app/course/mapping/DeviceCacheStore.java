/*
 * Two-argument factory that creates a new CourseSoundConfig for each call, passing the Context
 * resolved from the given scope without a qualifier; the shared INSTANCE holds no state.
 */
package app.course.mapping;

import android.content.Context;

import app.course.sound.CourseSoundConfig;

import e1.b.c.p.a;

public final class DeviceCacheStore extends b1.t.c.k implements b1.t.b.p {
    public static final DeviceCacheStore INSTANCE = new DeviceCacheStore();

    public DeviceCacheStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new CourseSoundConfig((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
