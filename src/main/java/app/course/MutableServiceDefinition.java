/*
 * Creates a HistoryPromoteViewModel from the PromoteRepository resolved out of the scope.
 * AppModuleConfig registers it with the Factory kind, and its PromoteRepository dependency with
 * the Single kind.
 */
package app.course;

import promote.domain.PromoteRepository;
import app.promote.viewmodel.HistoryPromoteViewModel;
import b1.t.b.p;
import b1.t.c.k;
import b1.t.c.u;

public final class MutableServiceDefinition extends k implements p {
	public static final MutableServiceDefinition INSTANCE = new MutableServiceDefinition();

	public MutableServiceDefinition() {
		super(2);
	}

	@Override
	public Object g(Object o, Object o1) {
		e1.b.c.p.a scope = (e1.b.c.p.a) o;
		e1.b.c.m.a parameters = (e1.b.c.m.a) o1;
		b1.t.c.j.e(scope, "$receiver");
		b1.t.c.j.e(parameters, "it");
		return new HistoryPromoteViewModel((PromoteRepository) scope.a(u.a(PromoteRepository.class), null, null));
	}
}
