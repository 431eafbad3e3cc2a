/*
 * Two-argument factory that fetches the Retrofit instance registered under the name
 * "authorized_retrofit" from the given scope and returns Retrofit's implementation of
 * CourseEvaluationService created from it.
 */
package app.course.mapping;

import app.course.api.CourseEvaluationService;

import e1.b.c.n.b;
import e1.b.c.p.a;

public final class AuthorizedRetrofitCourseApi extends b1.t.c.k implements b1.t.b.p {
    public static final AuthorizedRetrofitCourseApi INSTANCE = new AuthorizedRetrofitCourseApi();

    public AuthorizedRetrofitCourseApi() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        b1.t.c.j.f("authorized_retrofit", "name");
        // Each call builds a new qualifier from the same name, so the lookup key stays the
        // Retrofit class plus "authorized_retrofit".
        b qualifier = new b("authorized_retrofit");
        return (CourseEvaluationService) ((retrofit2.Retrofit) receiver.a(b1.t.c.u.a(retrofit2.Retrofit.class), qualifier, null)).create(CourseEvaluationService.class);
    }
}
