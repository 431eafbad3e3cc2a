/*
 * Produces the TeachingApi object that KoinModuleBuilder registers with the Single kind. g asks
 * the scope for a Retrofit object under a qualifier named authorized_retrofit, then has Retrofit
 * generate an implementation of the TeachingApi interface.
 */
package app.di2;

import app.remote.api.TeachingApi;
import b1.t.b.p;
import b1.t.c.u;

import g1.b0;

public final class AuthorizedRetrofitApiDefinition extends b1.t.c.k implements p {

    public static final AuthorizedRetrofitApiDefinition INSTANCE = new AuthorizedRetrofitApiDefinition();

    public AuthorizedRetrofitApiDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scopeObject, Object parametersObject) {
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        b1.t.c.j.f("authorized_retrofit", "name");
        // The qualifier name is what separates this lookup from an unqualified Retrofit request.
        // AuthorizedRetrofitServiceDefinition uses the same name, so both API interfaces come from
        // one Retrofit key.
        e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
        // the API is created from the Retrofit instance registered under the authorized qualifier
        return (TeachingApi) ((retrofit2.Retrofit) scope.a(u.a(retrofit2.Retrofit.class), qualifier, null)).create(TeachingApi.class);
    }
}
