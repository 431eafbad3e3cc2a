/*
 * Two-argument factory that creates a new BaseCourseViewModel on every call from the
 * CourseRepository looked up in the given scope; the shared INSTANCE keeps no view model or
 * repository.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import app.course.viewmodel.BaseCourseViewModel;

import e1.b.c.p.a;

public final class CourseManagerImpl extends b1.t.c.k implements b1.t.b.p {
    public static final CourseManagerImpl INSTANCE = new CourseManagerImpl();

    public CourseManagerImpl() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new BaseCourseViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
