/*
 * Creates a HomeworkCardViewModel around the PromoteRepository resolved from the scope.
 * AppModuleConfig registers it with the Factory kind, while the PromoteRepository it depends on is
 * registered with the Single kind.
 */
package app.course;

import promote.domain.PromoteRepository;
import app.promote.viewmodel.HomeworkCardViewModel;
import b1.t.b.p;
import b1.t.c.k;
import b1.t.c.u;

public final class FourthServiceDefinition extends k implements p {
	public static final FourthServiceDefinition INSTANCE = new FourthServiceDefinition();

	public FourthServiceDefinition() {
		super(2);
	}

	@Override
	public Object g(Object o, Object o1) {
		e1.b.c.p.a scope = (e1.b.c.p.a) o;
		e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
		b1.t.c.j.e(scope, "$receiver");
		b1.t.c.j.e(parameters, "it");
		return new HomeworkCardViewModel((PromoteRepository) scope.a(u.a(PromoteRepository.class), null, null));
	}
}
