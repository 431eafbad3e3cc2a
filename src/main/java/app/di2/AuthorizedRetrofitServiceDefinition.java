/*
 * Produces the UserApi object that KoinModuleBuilder registers with the Single kind. g gets the
 * Retrofit object stored under the authorized_retrofit qualifier and has Retrofit generate an
 * implementation of the UserApi interface. SecondRepositoryDefinition consumes the result.
 */
package app.di2;

import app.remote.api.UserApi;
import b1.t.b.p;
import b1.t.c.u;

import g1.b0;

public final class AuthorizedRetrofitServiceDefinition extends b1.t.c.k implements p {

    public static final AuthorizedRetrofitServiceDefinition INSTANCE = new AuthorizedRetrofitServiceDefinition();

    public AuthorizedRetrofitServiceDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scopeObject, Object parametersObject) {
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        b1.t.c.j.f("authorized_retrofit", "name");
        // This is the same qualifier name as in AuthorizedRetrofitApiDefinition. Changing it in
        // only one file would build the two interfaces from different Retrofit entries.
        e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
        // the API is created from the Retrofit instance registered under the authorized qualifier
        return (UserApi) ((retrofit2.Retrofit) scope.a(u.a(retrofit2.Retrofit.class), qualifier, null)).create(UserApi.class);
    }
}
