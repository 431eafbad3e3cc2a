/*
 * Creates an AwardPoolViewModel whose only dependency is the AwardPoolRepository resolved from the
 * calling scope.
 */
package app.di3;

import app.feedback.AwardPoolViewModel;

import b1.t.b.p;
import b1.t.c.u;

import e1.b.c.p.a;

import preference.domain.AwardPoolRepository;

public final class SignalUseCaseFactory extends b1.t.c.k implements p {
    public static final SignalUseCaseFactory INSTANCE;

    public SignalUseCaseFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object argument) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) argument;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        // The repository reached here depends on AwardApi, which depends on the
        // authorized_retrofit Retrofit, so all three are resolved before the view model exists.
        return new AwardPoolViewModel((AwardPoolRepository)scope.a(u.a(AwardPoolRepository.class), null, null));
    }

    static {
        SignalUseCaseFactory instance = new SignalUseCaseFactory();
        INSTANCE = instance;
    }
}
