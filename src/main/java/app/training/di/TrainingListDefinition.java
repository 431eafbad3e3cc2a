package app.training.di;

import training.domain.mapper.TrainingRepository;
import app.training.viewmodel.ErrorViewModel;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import e1.b.c.m.DefinitionParameters;
import e1.b.c.p.Scope;

public final class TrainingListDefinition extends Lambda implements Function2 {
    public static final TrainingListDefinition INSTANCE = new TrainingListDefinition();

    public TrainingListDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e((DefinitionParameters) parameters, "it");
        return new ErrorViewModel((TrainingRepository) scope.a(Reflection.a(TrainingRepository.class), null, null));
    }
}
