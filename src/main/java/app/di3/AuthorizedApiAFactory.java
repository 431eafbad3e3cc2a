/*
 * Builds the FeedbackApi for the container by asking the calling scope for the Retrofit registered
 * under the name authorized_retrofit and creating the interface from it.
 */
package app.di3;

import b1.t.b.p;
import b1.t.c.u;

import e1.b.c.p.a;

import g1.b0;

import preference.data.api.FeedbackApi;

public final class AuthorizedApiAFactory extends b1.t.c.k implements p {
    public static final AuthorizedApiAFactory INSTANCE;

    public AuthorizedApiAFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object argument) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) argument;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        b1.t.c.j.f("authorized_retrofit", "name");
        e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
        // Retrofit.create builds a proxy for the interface and throws IllegalArgumentException if
        // FeedbackApi is not a valid service interface.
        return (FeedbackApi)((retrofit2.Retrofit)scope.a(u.a(retrofit2.Retrofit.class), qualifier, null)).create(FeedbackApi.class);
    }

    static {
        AuthorizedApiAFactory instance = new AuthorizedApiAFactory();
        INSTANCE = instance;
    }
}
