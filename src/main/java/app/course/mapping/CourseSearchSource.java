/*
 * Two-argument factory that creates a ProgressViewModel on every call from the CourseRepository
 * found in the given scope; because nothing is cached on INSTANCE, each request gets its own view
 * model.
 */
package app.course.mapping;

import app.course.progress.ProgressViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseSearchSource extends b1.t.c.k implements b1.t.b.p {
    public static final CourseSearchSource INSTANCE = new CourseSearchSource();

    public CourseSearchSource() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new ProgressViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
