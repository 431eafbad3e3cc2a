/*
 * Two-argument factory that returns a fresh GroupViewModel per call, constructed over the
 * CourseRepository the scope resolves with null qualifier and parameters; INSTANCE itself stores
 * nothing between calls.
 */
package app.course.mapping;

import app.game.race.GroupViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseListRepository extends b1.t.c.k implements b1.t.b.p {
    public static final CourseListRepository INSTANCE = new CourseListRepository();

    public CourseListRepository() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new GroupViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }

}
