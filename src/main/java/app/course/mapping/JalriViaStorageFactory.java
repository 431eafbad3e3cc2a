package app.course.mapping;

import android.content.Context;

import e1.b.c.p.a;

public final class JalriViaStorageFactory extends b1.t.c.k implements b1.t.b.p {
    public static final JalriViaStorageFactory INSTANCE = new JalriViaStorageFactory();

    public JalriViaStorageFactory() {
        super(2);
    }

    /**
     * Creates a new JalriViaStorage on each call from the Context in the scope.
     * CourseRepositoryDefinition and CourseSyncRepository both request this type.
     */
    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new JalriViaStorage((Context) receiver.a(b1.t.c.u.a(Context.class), null, null));
    }
}
