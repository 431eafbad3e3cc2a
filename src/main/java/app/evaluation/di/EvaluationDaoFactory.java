/*
 * Builds an EvaluationRepositoryImpl around the EvaluationDatabase that the receiver supplies,
 * which EvaluationDatabaseFactory creates. EvaluationModuleDefinition registers it under the
 * EvaluationDao type, so EvaluationRepositoryFactory's request for EvaluationDao receives this
 * object.
 */
package app.evaluation.di;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import app.evaluation.dao.EvaluationRepositoryImpl;

import tech.velvivan.jalrivia.evaluation.data.service.local.EvaluationDatabase;

public final class EvaluationDaoFactory extends k implements p {
    public static final EvaluationDaoFactory INSTANCE = new EvaluationDaoFactory();

    public EvaluationDaoFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        return new EvaluationRepositoryImpl(
            (EvaluationDatabase) $receiver.a(u.a(EvaluationDatabase.class), null, null)
        );
    }
}
