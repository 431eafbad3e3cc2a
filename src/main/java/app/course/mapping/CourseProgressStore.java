/*
 * Two-argument factory that hands the CourseRepository resolved from the given scope to a new
 * PoemOptionViewModel on each call, so every request yields a distinct view model; INSTANCE holds
 * no state.
 */
package app.course.mapping;

import zenrinex.poem.resource.PoemOptionViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseProgressStore extends b1.t.c.k implements b1.t.b.p {
    public static final CourseProgressStore INSTANCE = new CourseProgressStore();

    public CourseProgressStore() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new PoemOptionViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
