/*
 * Two-argument factory that builds a new AttentionViewModel per call, supplying the
 * CourseRepository it resolves from the scope by class alone; the singleton INSTANCE stores
 * neither the repository nor the view model.
 */
package app.course.mapping;

import app.attention.state.AttentionViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseRemoteDataSource extends b1.t.c.k implements b1.t.b.p {
    public static final CourseRemoteDataSource INSTANCE = new CourseRemoteDataSource();

    public CourseRemoteDataSource() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new AttentionViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
