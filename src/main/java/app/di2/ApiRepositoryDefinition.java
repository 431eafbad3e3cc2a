/*
 * Builds the ClassDataRepository that KoinModuleBuilder registers with the Single kind. g casts
 * its two arguments to the scope and parameter types, gets the TeachingApi object from the scope
 * and passes it to a new repository.
 */
package app.di2;

import app.remote.api.TeachingApi;
import app.course.repository2.ClassDataRepository;
import b1.t.b.p;
import b1.t.c.u;

public final class ApiRepositoryDefinition extends b1.t.c.k implements p {

    public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

    public ApiRepositoryDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scopeObject, Object parametersObject) {
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");

        return new ClassDataRepository((TeachingApi) scope.a(u.a(TeachingApi.class), null, null));
    }
}
