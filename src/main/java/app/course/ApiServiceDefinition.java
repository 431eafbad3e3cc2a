/*
 * Builds a PromoteRepository around the CourseApi resolved from the scope given as the first
 * argument. AppModuleConfig registers it under the PromoteRepository key with the Single kind.
 */
package app.course;

import promote.domain.PromoteRepository;
import app.course.api2.CourseApi;
import b1.t.b.p;
import b1.t.c.k;
import b1.t.c.u;

public final class ApiServiceDefinition extends k implements p {
	public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

	public ApiServiceDefinition() {
		super(2);
	}

	@Override
	public Object g(Object o, Object o1) {
		e1.b.c.p.a scope = (e1.b.c.p.a) o;
		e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
		b1.t.c.j.e(scope, "$receiver");
		b1.t.c.j.e(parameters, "it");
		return new PromoteRepository((CourseApi) scope.a(u.a(CourseApi.class), null, null));
	}
}
