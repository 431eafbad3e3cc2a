/*
 * Creates what the container hands out for RecordStore: a PreferenceService built on the
 * PreferenceRepository resolved from the same scope.
 */
package app.di3;

import b1.t.b.p;
import b1.t.c.u;

import e1.b.c.p.a;

import preference.domain.PreferenceRepository;

public final class ReportServiceFactory extends b1.t.c.k implements p {
    public static final ReportServiceFactory INSTANCE;

    public ReportServiceFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object argument) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) argument;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        // PreferenceRepository comes from HeadbandRepositoryFactory's Single definition, which in
        // turn needs FeedbackApi and the named Retrofit, so this lookup pulls in that whole chain.
        return new PreferenceService((PreferenceRepository)scope.a(u.a(PreferenceRepository.class), null, null));
    }

    static {
        ReportServiceFactory instance = new ReportServiceFactory();
        INSTANCE = instance;
    }
}
