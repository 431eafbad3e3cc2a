/*
 * Produces the CourseApi by resolving the Retrofit instance registered under the name
 * authorized_retrofit and calling create, which returns an implementation of the CourseApi
 * interface. AppModuleConfig registers the result under CourseApi with the Single kind.
 */
package app.course;

import app.course.api2.CourseApi;
import b1.t.b.p;
import b1.t.c.k;
import b1.t.c.u;
import g1.b0;

public final class AuthorizedRetrofitDefinition extends k implements p {
	public static final AuthorizedRetrofitDefinition INSTANCE = new AuthorizedRetrofitDefinition();

	public AuthorizedRetrofitDefinition() {
		super(2);
	}

	@Override
	public Object g(Object o, Object o1) {
		e1.b.c.p.a scope = (e1.b.c.p.a) o;
		e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
		b1.t.c.j.e(scope, "$receiver");
		b1.t.c.j.e(parameters, "it");
		b1.t.c.j.f("authorized_retrofit", "name");
		e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
		return (CourseApi) ((retrofit2.Retrofit) scope.a(u.a(retrofit2.Retrofit.class), qualifier, null)).create(CourseApi.class);
	}
}
