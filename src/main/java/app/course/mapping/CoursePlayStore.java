package app.course.mapping;

import android.content.Context;

import zenrinex.mode.ZenrinexModeSelector;

import e1.b.c.p.a;

public final class CoursePlayStore extends b1.t.c.k implements b1.t.b.p {
    public static final CoursePlayStore INSTANCE = new CoursePlayStore();

    public CoursePlayStore() {
        super(2);
    }

    /**
     * Creates a new ZenrinexModeSelector on every call with the Context found in the scope. Nothing
     * is cached on INSTANCE.
     */
    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new ZenrinexModeSelector((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
