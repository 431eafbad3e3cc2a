/*
 * Builds a PreferenceRepository from the FeedbackApi that the scope resolves without a qualifier,
 * which AppModuleConfig registers through AuthorizedApiAFactory.
 */
package app.di3;

import b1.t.b.p;
import b1.t.c.u;

import e1.b.c.p.a;

import preference.data.api.FeedbackApi;
import preference.domain.PreferenceRepository;

public final class HeadbandRepositoryFactory extends b1.t.c.k implements p {
    public static final HeadbandRepositoryFactory INSTANCE;

    public HeadbandRepositoryFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object argument) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) argument;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        // The lookup passes null for both qualifier and parameters, so it matches the unnamed
        // FeedbackApi definition.
        return new PreferenceRepository((FeedbackApi)scope.a(u.a(FeedbackApi.class), null, null));
    }

    static {
        HeadbandRepositoryFactory instance = new HeadbandRepositoryFactory();
        INSTANCE = instance;
    }
}
