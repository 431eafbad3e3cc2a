package app.course.mapping;

import app.lanriria.ui.LanriRiaViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseLocalRepository extends b1.t.c.k implements b1.t.b.p {
    public static final CourseLocalRepository INSTANCE = new CourseLocalRepository();

    public CourseLocalRepository() {
        super(2);
    }

    /**
     * Each call yields a new LanriRiaViewModel wrapping the CourseRepository taken from the scope.
     * The view model itself is never reused.
     */
    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new LanriRiaViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
