/*
 * Creates a GrowthProfileViewModel, which KoinModuleBuilder registers with the Factory kind. g
 * gets the GrowthRepository from the scope. That repository has the Single kind, so this view
 * model shares it with GrowthViewModel.
 */
package app.di2;

import app.course.repository2.GrowthRepository;
import app.focusdata.promote.viewmodel.GrowthProfileViewModel;
import b1.t.b.p;
import b1.t.c.u;

public final class FourthModelDefinition extends b1.t.c.k implements p {

    public static final FourthModelDefinition INSTANCE = new FourthModelDefinition();

    public FourthModelDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scopeObject, Object parametersObject) {
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");

        return new GrowthProfileViewModel((GrowthRepository) scope.a(u.a(GrowthRepository.class), null, null));
    }
}
