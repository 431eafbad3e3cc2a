/*
 * Registers seven entries in the module it receives: TrainingApi, ClassroomTrainingApi and
 * TrainingRepository with the Single kind, then four view models with the Factory kind. Each entry
 * pairs a class from Reflection.a, a null third argument and one definition lambda from this
 * package with options from module.a(false, false). Each entry is then handed to e1.b.c.p.b.a on
 * module.a.
 */
package app.training.di;

import app.training.data.api.ClassroomTrainingApi;
import app.training.data.api.TrainingApi;
import training.domain.mapper.TrainingRepository;
import app.training.viewmodel.ErrorViewModel;
import app.training.viewmodel.ProfileViewModel;
import app.training.viewmodel.SearchViewModel;
import app.training.viewmodel.TrainingCategoryViewModel;
import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


import y0.o.a.i;

public final class TrainingModuleConfig extends Lambda implements Function1 {
    public static final TrainingModuleConfig INSTANCE = new TrainingModuleConfig();

    public TrainingModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        e1.b.c.l.a module = (e1.b.c.l.a) receiver;
        Intrinsics.e(module, "$receiver");
        b1.o.h secondaryTypes = b1.o.h.a_4;
        e1.b.c.h.c single = e1.b.c.h.c.Single;
        e1.b.c.h.c factory = e1.b.c.h.c.Factory;

        e1.b.c.p.b trainingApiScope = module.a;
        e1.b.c.h.d trainingApiOptions = module.a(false, false);
        e1.b.c.p.b.a(trainingApiScope, new e1.b.c.h.a<>(trainingApiScope, Reflection.a(TrainingApi.class), null,
                AuthorizedApiDefinition.INSTANCE, single, secondaryTypes, trainingApiOptions, null, null, 384), false, 2);

        e1.b.c.p.b classroomApiScope = module.a;
        e1.b.c.h.d classroomApiOptions = module.a(false, false);
        e1.b.c.p.b.a(classroomApiScope, new e1.b.c.h.a<>(classroomApiScope, Reflection.a(ClassroomTrainingApi.class), null,
                AuthorizedApiBDefinition.INSTANCE, single, secondaryTypes, classroomApiOptions, null, null, 384), false, 2);

        // RepositoryDefinition requests TrainingApi and ClassroomTrainingApi with null in the same
        // position that the two registrations above use.
        e1.b.c.p.b repositoryScope = module.a;
        e1.b.c.h.d repositoryOptions = module.a(false, false);
        e1.b.c.p.b.a(repositoryScope, new e1.b.c.h.a<>(repositoryScope, Reflection.a(TrainingRepository.class), null,
                RepositoryDefinition.INSTANCE, single, secondaryTypes, repositoryOptions, null, null, 384), false, 2);

        // From here on the kind is Factory, and each definition is also passed to i.O0 after being
        // added; the three Single registrations are not.
        e1.b.c.p.b errorScope = module.a;
        e1.b.c.h.d errorOptions = module.a(false, false);
        // Definition names differ from what they build: TrainingListDefinition builds
        // ErrorViewModel, CourseDataDefinition builds TrainingCategoryViewModel,
        // ChapterDataDefinition builds ProfileViewModel and SettingsDataDefinition builds
        // SearchViewModel.
        e1.b.c.h.a errorDefinition = new e1.b.c.h.a<>(errorScope, Reflection.a(ErrorViewModel.class), null,
                TrainingListDefinition.INSTANCE, factory, secondaryTypes, errorOptions, null, null, 384);
        e1.b.c.p.b.a(errorScope, errorDefinition, false, 2);
        i.O0(errorDefinition);

        e1.b.c.p.b categoryScope = module.a;
        e1.b.c.h.d categoryOptions = module.a(false, false);
        e1.b.c.h.a categoryDefinition = new e1.b.c.h.a<>(categoryScope, Reflection.a(TrainingCategoryViewModel.class), null,
                CourseDataDefinition.INSTANCE, factory, secondaryTypes, categoryOptions, null, null, 384);
        e1.b.c.p.b.a(categoryScope, categoryDefinition, false, 2);
        i.O0(categoryDefinition);

        e1.b.c.p.b profileScope = module.a;
        e1.b.c.h.d profileOptions = module.a(false, false);
        e1.b.c.h.a profileDefinition = new e1.b.c.h.a<>(profileScope, Reflection.a(ProfileViewModel.class), null,
                ChapterDataDefinition.INSTANCE, factory, secondaryTypes, profileOptions, null, null, 384);
        e1.b.c.p.b.a(profileScope, profileDefinition, false, 2);
        i.O0(profileDefinition);

        // The SearchViewModel definition takes nothing from the receiver, unlike the other three
        // view models, which each take the TrainingRepository.
        e1.b.c.p.b searchScope = module.a;
        e1.b.c.h.d searchOptions = module.a(false, false);
        e1.b.c.h.a searchDefinition = new e1.b.c.h.a<>(searchScope, Reflection.a(SearchViewModel.class), null,
                SettingsDataDefinition.INSTANCE, factory, secondaryTypes, searchOptions, null, null, 384);
        e1.b.c.p.b.a(searchScope, searchDefinition, false, 2);
        i.O0(searchDefinition);
        return Unit.INSTANCE;
    }
}
