/*
 * Builds the GrowthRepository that KoinModuleBuilder registers with the Single kind. g asks the
 * scope for UserApi without a qualifier and passes it to a new repository. Both growth view models
 * then receive this repository.
 */
package app.di2;

import app.remote.api.UserApi;
import app.course.repository2.GrowthRepository;
import b1.t.b.p;
import b1.t.c.u;

public final class SecondRepositoryDefinition extends b1.t.c.k implements p {

    public static final SecondRepositoryDefinition INSTANCE = new SecondRepositoryDefinition();

    public SecondRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scopeObject, Object parametersObject) {
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");

        return new GrowthRepository((UserApi) scope.a(u.a(UserApi.class), null, null));
    }
}
