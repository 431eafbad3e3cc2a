/*
 * Two-argument factory returning Retrofit's implementation of CourseService, created from the
 * Retrofit instance that the scope holds under the name "authorized_retrofit".
 */
package app.course.mapping;

import app.course.api.CourseService;

import e1.b.c.n.b;
import e1.b.c.p.a;

public final class CourseApi extends b1.t.c.k implements b1.t.b.p {
    public static final CourseApi INSTANCE = new CourseApi();

    public CourseApi() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        b1.t.c.j.f("authorized_retrofit", "name");
        // AuthorizedRetrofitCourseApi uses the same name, so both service types are created from a
        // Retrofit looked up with the same qualifier.
        b qualifier = new b("authorized_retrofit");
        return (CourseService) ((retrofit2.Retrofit) receiver.a(b1.t.c.u.a(retrofit2.Retrofit.class), qualifier, null)).create(CourseService.class);
    }
}
