/*
 * Builds a new EvaluationResultViewModel from the EvaluationRepository the receiver supplies.
 * EvaluationModuleDefinition registers it as a Factory definition. Its lambda for
 * EvaluationMainViewModel also requests EvaluationResultViewModel, so each main view model gets an
 * instance from here.
 */
package app.evaluation.di;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import app.evaluation.domain.EvaluationRepository;
import app.evaluation.coroutines.EvaluationResultViewModel;

public final class ListEvaluationFactory extends k implements p {
    public static final ListEvaluationFactory INSTANCE = new ListEvaluationFactory();

    public ListEvaluationFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        return new EvaluationResultViewModel(
            (EvaluationRepository) $receiver.a(u.a(EvaluationRepository.class), null, null)
        );
    }
}
