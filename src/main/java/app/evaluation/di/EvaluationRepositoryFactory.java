/*
 * Builds an EvaluationRepository from three objects the receiver supplies by class. They are the
 * EvaluationApi from RetrofitApiFactory, the EvaluationDao that EvaluationDaoFactory builds as
 * EvaluationRepositoryImpl, and EvaluationPreferences from PreferencesFactory. Registered as
 * Single, it is the repository that the five other factory classes here request.
 */
package app.evaluation.di;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import app.evaluation.dao.EvaluationDao;
import app.evaluation.network.EvaluationApi;
import app.evaluation.domain.EvaluationRepository;

public final class EvaluationRepositoryFactory extends k implements p {
    public static final EvaluationRepositoryFactory INSTANCE = new EvaluationRepositoryFactory();

    public EvaluationRepositoryFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        return new EvaluationRepository(
            (EvaluationApi) $receiver.a(u.a(EvaluationApi.class), null, null),
            (EvaluationDao) $receiver.a(u.a(EvaluationDao.class), null, null),
            (EvaluationPreferences) $receiver.a(u.a(EvaluationPreferences.class), null, null)
        );
    }
}
