/*
 * Produces a FeedbackViewModel for the container, feeding it the PreferenceRepository and
 * PrefsHelper looked up from the calling scope; it takes the same dependency pair as
 * RepositoryViewModel.
 */
package app.di3;

import app.client.course.preference.viewmodels.FeedbackViewModel;
import app.storage.prefs.PrefsHelper;

import b1.t.b.p;
import b1.t.c.u;

import e1.b.c.p.a;

import preference.domain.PreferenceRepository;

public final class SessionUseCaseFactory extends b1.t.c.k implements p {
    public static final SessionUseCaseFactory INSTANCE;

    public SessionUseCaseFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object argument) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) argument;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        // This PreferenceRepository is the same Single definition that RecordStore's
        // PreferenceService is built on, so both resolve through one repository definition.
        return new FeedbackViewModel((PreferenceRepository)scope.a(u.a(PreferenceRepository.class), null, null),
                (PrefsHelper)scope.a(u.a(PrefsHelper.class), null, null));
    }

    static {
        SessionUseCaseFactory instance = new SessionUseCaseFactory();
        INSTANCE = instance;
    }
}
