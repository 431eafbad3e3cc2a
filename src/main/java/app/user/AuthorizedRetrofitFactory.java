/*
 * Supplies the UserApi entry in ModuleDefinitions. g casts its two arguments and takes the
 * Retrofit that scope.a returns for the Retrofit class with the authorized_retrofit qualifier.
 * Retrofit then creates a UserApi implementation from it.
 */
package app.user;

import user.remote.api.UserApi;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.p.a;

import retrofit2.Retrofit;

public final class AuthorizedRetrofitFactory extends b1.t.c.k implements b1.t.b.p {
    public static final AuthorizedRetrofitFactory INSTANCE = new AuthorizedRetrofitFactory();

    public AuthorizedRetrofitFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) params;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        j.f("authorized_retrofit", "name");
        e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
        return (UserApi) ((Retrofit) scope.a(u.a(Retrofit.class), qualifier, null)).create(UserApi.class);
    }
}
