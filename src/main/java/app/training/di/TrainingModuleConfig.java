package app.training.di;

import app.training.data.api.ClassroomTrainingApi;
import app.training.data.api.TrainingApi;
import training.domain.mapper.TrainingRepository;
import app.training.viewmodel.ErrorViewModel;
import app.training.viewmodel.ProfileViewModel;
import app.training.viewmodel.SearchViewModel;
import app.training.viewmodel.TrainingCategoryViewModel;
import b1.Unit;
import b1.o.EmptyList;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import e1.b.c.h.BeanDefinition;
import e1.b.c.h.Kind;
import e1.b.c.h.Options;
import e1.b.c.l.Module;
import e1.b.c.p.ScopeDefinition;

import y0.o.a.i;

/**
 * Registers two APIs and the repository as Kind.Single and four view models as Kind.Factory, all
 * without a qualifier in module.a.
 */
public final class TrainingModuleConfig extends Lambda implements Function1 {
    public static final TrainingModuleConfig INSTANCE = new TrainingModuleConfig();

    public TrainingModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.e(module, "$receiver");
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        Kind single = Kind.Single;
        Kind factory = Kind.Factory;

        // TrainingApi and ClassroomTrainingApi are singles resolved from the same qualified
        // Retrofit, so each is created once per container.
        ScopeDefinition trainingApiScope = module.a;
        Options trainingApiOptions = module.a(false, false);
        ScopeDefinition.a(trainingApiScope, new BeanDefinition<>(trainingApiScope, Reflection.a(TrainingApi.class), null,
                AuthorizedApiDefinition.INSTANCE, single, secondaryTypes, trainingApiOptions, null, null, 384), false, 2);

        ScopeDefinition classroomApiScope = module.a;
        Options classroomApiOptions = module.a(false, false);
        ScopeDefinition.a(classroomApiScope, new BeanDefinition<>(classroomApiScope, Reflection.a(ClassroomTrainingApi.class), null,
                AuthorizedApiBDefinition.INSTANCE, single, secondaryTypes, classroomApiOptions, null, null, 384), false, 2);

        // The repository needs both unqualified APIs above; changing their qualifiers breaks
        // RepositoryDefinition's lookup.
        ScopeDefinition repositoryScope = module.a;
        Options repositoryOptions = module.a(false, false);
        ScopeDefinition.a(repositoryScope, new BeanDefinition<>(repositoryScope, Reflection.a(TrainingRepository.class), null,
                RepositoryDefinition.INSTANCE, single, secondaryTypes, repositoryOptions, null, null, 384), false, 2);

        // View models are factories, so each request gets a new instance that shares the single
        // repository.
        ScopeDefinition errorScope = module.a;
        Options errorOptions = module.a(false, false);
        BeanDefinition errorDefinition = new BeanDefinition<>(errorScope, Reflection.a(ErrorViewModel.class), null,
                TrainingListDefinition.INSTANCE, factory, secondaryTypes, errorOptions, null, null, 384);
        ScopeDefinition.a(errorScope, errorDefinition, false, 2);
        // i.O0 is applied only to the view-model definitions, not to the APIs or the repository.
        i.O0(errorDefinition);

        ScopeDefinition categoryScope = module.a;
        Options categoryOptions = module.a(false, false);
        BeanDefinition categoryDefinition = new BeanDefinition<>(categoryScope, Reflection.a(TrainingCategoryViewModel.class), null,
                CourseDataDefinition.INSTANCE, factory, secondaryTypes, categoryOptions, null, null, 384);
        ScopeDefinition.a(categoryScope, categoryDefinition, false, 2);
        i.O0(categoryDefinition);

        ScopeDefinition profileScope = module.a;
        Options profileOptions = module.a(false, false);
        BeanDefinition profileDefinition = new BeanDefinition<>(profileScope, Reflection.a(ProfileViewModel.class), null,
                ChapterDataDefinition.INSTANCE, factory, secondaryTypes, profileOptions, null, null, 384);
        ScopeDefinition.a(profileScope, profileDefinition, false, 2);
        i.O0(profileDefinition);

        ScopeDefinition searchScope = module.a;
        Options searchOptions = module.a(false, false);
        BeanDefinition searchDefinition = new BeanDefinition<>(searchScope, Reflection.a(SearchViewModel.class), null,
                SettingsDataDefinition.INSTANCE, factory, secondaryTypes, searchOptions, null, null, 384);
        ScopeDefinition.a(searchScope, searchDefinition, false, 2);
        i.O0(searchDefinition);
        return Unit.INSTANCE;
    }
}
