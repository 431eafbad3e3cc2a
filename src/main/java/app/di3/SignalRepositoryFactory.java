/*
 * Wraps the unnamed AwardApi from the scope in a new AwardPoolRepository, the definition that
 * AwardPoolViewModel's factory asks for.
 */
package app.di3;

import b1.t.b.p;
import b1.t.c.u;

import e1.b.c.p.a;

import preference.data.api.AwardApi;
import preference.domain.AwardPoolRepository;

public final class SignalRepositoryFactory extends b1.t.c.k implements p {
    public static final SignalRepositoryFactory INSTANCE;

    public SignalRepositoryFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object argument) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) argument;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        // AwardApi is itself built by AuthorizedApiBFactory from the authorized_retrofit Retrofit,
        // so resolving this repository first resolves that chain.
        return new AwardPoolRepository((AwardApi)scope.a(u.a(AwardApi.class), null, null));
    }

    static {
        SignalRepositoryFactory instance = new SignalRepositoryFactory();
        INSTANCE = instance;
    }
}
