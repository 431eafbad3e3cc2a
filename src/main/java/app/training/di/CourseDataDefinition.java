/*
 * Definition lambda registered in TrainingModuleConfig for TrainingCategoryViewModel with the
 * Factory kind. It requests TrainingRepository from the receiver and passes it to a new
 * TrainingCategoryViewModel.
 */
package app.training.di;

import training.domain.mapper.TrainingRepository;
import app.training.viewmodel.TrainingCategoryViewModel;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


public final class CourseDataDefinition extends Lambda implements Function2 {
    public static final CourseDataDefinition INSTANCE = new CourseDataDefinition();

    public CourseDataDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        e1.b.c.p.a scope = (e1.b.c.p.a) receiver;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e((e1.b.c.m.a) parameters, "it");
        // A new view model is built on each invocation; only the repository comes from the
        // receiver.
        return new TrainingCategoryViewModel((TrainingRepository) scope.a(Reflection.a(TrainingRepository.class), null, null));
    }
}
