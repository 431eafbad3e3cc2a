/*
 * Two-argument factory that builds a new FocusViewModel per call around the CourseRepository
 * looked up in the scope with no qualifier; nothing is cached on INSTANCE, so each request gets
 * its own.
 */
package app.course.mapping;

import app.rocket.viewmodel.FocusViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseTrackingStore extends b1.t.c.k implements b1.t.b.p {
    public static final CourseTrackingStore INSTANCE = new CourseTrackingStore();

    public CourseTrackingStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new FocusViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
