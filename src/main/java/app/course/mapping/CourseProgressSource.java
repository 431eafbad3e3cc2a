/*
 * Two-argument factory that constructs a new CoursewareCacheViewModel per call around the
 * CourseRepository resolved from the scope without a qualifier; nothing is cached on the shared
 * INSTANCE, so repeated calls yield distinct objects.
 */
package app.course.mapping;

import app.courseware.cache.CoursewareCacheViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseProgressSource extends b1.t.c.k implements b1.t.b.p {
    public static final CourseProgressSource INSTANCE = new CourseProgressSource();

    public CourseProgressSource() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new CoursewareCacheViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
