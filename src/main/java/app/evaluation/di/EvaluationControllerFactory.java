/*
 * Builds an EvaluationService from the EvaluationRepository the receiver supplies.
 * EvaluationModuleDefinition registers it under TrainingRouteProvider rather than its own class.
 * That is the type EvaluationServiceProvider asks for on behalf of EvaluationApp.
 */
package app.evaluation.di;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import app.evaluation.domain.EvaluationRepository;
import jalrivia.evaluation.service.EvaluationService;

public final class EvaluationControllerFactory extends k implements p {
    public static final EvaluationControllerFactory INSTANCE = new EvaluationControllerFactory();

    public EvaluationControllerFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        return new EvaluationService(
            (EvaluationRepository) $receiver.a(u.a(EvaluationRepository.class), null, null)
        );
    }
}
