/*
 * Builds a new FocusEvaluationViewModel from the EvaluationRepository the receiver supplies.
 * EvaluationModuleDefinition registers it as a Factory definition. Its lambda for
 * EvaluationMainViewModel also requests FocusEvaluationViewModel, so each main view model gets an
 * instance from here.
 */
package app.evaluation.di;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import app.evaluation.domain.EvaluationRepository;
import app.evaluation.coroutines.FocusEvaluationViewModel;

public final class LoadCourseFactory extends k implements p {
    public static final LoadCourseFactory INSTANCE = new LoadCourseFactory();

    public LoadCourseFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        return new FocusEvaluationViewModel(
            (EvaluationRepository) $receiver.a(u.a(EvaluationRepository.class), null, null)
        );
    }
}
