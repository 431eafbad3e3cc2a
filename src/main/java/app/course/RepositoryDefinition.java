/*
 * Builds the RecordRepository as a CourseRepositoryImpl that wraps the resolved PromoteRepository.
 * AppModuleConfig registers it under the RecordRepository key, and PromoServiceProvider later
 * resolves that key for DataStore.
 */
package app.course;

import promote.domain.PromoteRepository;
import e.a.b.c0.repository.CourseRepositoryImpl;
import b1.t.b.p;
import b1.t.c.k;
import b1.t.c.u;

public final class RepositoryDefinition extends k implements p {
	public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

	public RepositoryDefinition() {
		super(2);
	}

	@Override
	public Object g(Object o, Object o1) {
		e1.b.c.p.a scope = (e1.b.c.p.a) o;
		e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
		b1.t.c.j.e(scope, "$receiver");
		b1.t.c.j.e(parameters, "it");
		return new CourseRepositoryImpl((PromoteRepository) scope.a(u.a(PromoteRepository.class), null, null));
	}
}
