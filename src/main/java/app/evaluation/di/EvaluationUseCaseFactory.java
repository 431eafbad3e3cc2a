/*
 * Builds a new EvaluationBaseViewModel on each call to g. It passes in the EvaluationRepository
 * that the receiver returns when asked by class, with no qualifier and no parameters.
 * EvaluationModuleDefinition registers this INSTANCE under EvaluationBaseViewModel as a Factory
 * definition.
 */
package app.evaluation.di;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import app.evaluation.domain.EvaluationRepository;
import app.evaluation.coroutines.EvaluationBaseViewModel;

public final class EvaluationUseCaseFactory extends k implements p {
    public static final EvaluationUseCaseFactory INSTANCE = new EvaluationUseCaseFactory();

    public EvaluationUseCaseFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        return new EvaluationBaseViewModel(
            (EvaluationRepository) $receiver.a(u.a(EvaluationRepository.class), null, null)
        );
    }
}
