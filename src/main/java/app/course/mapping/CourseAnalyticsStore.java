/*
 * Two-argument factory that builds a fresh WordShowConfig on every call, passing the Context it
 * looks up in the given scope with null qualifier and parameters; INSTANCE itself holds no state.
 */
package app.course.mapping;

import android.content.Context;

import app.core.course.main.game.zenrinex.finger.WordShowConfig;

import e1.b.c.p.a;

public final class CourseAnalyticsStore extends b1.t.c.k implements b1.t.b.p {
    public static final CourseAnalyticsStore INSTANCE = new CourseAnalyticsStore();

    public CourseAnalyticsStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new WordShowConfig((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
