/*
 * Definition lambda registered in TrainingModuleConfig for ErrorViewModel with the Factory kind.
 * It requests TrainingRepository from the receiver with null extra arguments and passes it to a
 * new ErrorViewModel.
 */
package app.training.di;

import training.domain.mapper.TrainingRepository;
import app.training.viewmodel.ErrorViewModel;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


public final class TrainingListDefinition extends Lambda implements Function2 {
    public static final TrainingListDefinition INSTANCE = new TrainingListDefinition();

    public TrainingListDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        e1.b.c.p.a scope = (e1.b.c.p.a) receiver;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e((e1.b.c.m.a) parameters, "it");
        return new ErrorViewModel((TrainingRepository) scope.a(Reflection.a(TrainingRepository.class), null, null));
    }
}
