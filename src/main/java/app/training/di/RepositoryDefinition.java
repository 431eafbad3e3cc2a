/*
 * Definition lambda registered in TrainingModuleConfig for TrainingRepository with the Single
 * kind. It requests TrainingApi and ClassroomTrainingApi from the receiver and passes them, in
 * that order, to the TrainingRepository constructor.
 */
package app.training.di;

import app.training.data.api.ClassroomTrainingApi;
import app.training.data.api.TrainingApi;
import training.domain.mapper.TrainingRepository;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        e1.b.c.p.a scope = (e1.b.c.p.a) receiver;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e((e1.b.c.m.a) parameters, "it");
        // Both API types have their own registrations in the same module.
        return new TrainingRepository((TrainingApi) scope.a(Reflection.a(TrainingApi.class), null, null), (ClassroomTrainingApi) scope.a(Reflection.a(ClassroomTrainingApi.class), null, null));
    }
}
