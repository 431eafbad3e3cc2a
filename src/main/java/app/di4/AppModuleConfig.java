package app.di4;

import app.training.api.StudentSource;
import app.classmanagement.api.ClassManagementApi;
import app.classmanagement.domain.ClassRepository;
import classmanagement.viewmodel.AddStudentViewModel;
import classmanagement.viewmodel.ClassManagementViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

import y0.o.a.i;

/**
 * Registers three singles and two view model factories. The dependency chain is Retrofit, then
 * ClassManagementApi, then ClassRepository, then the service and view models. None of them uses a
 * qualifier, so injectors must request these types without one.
 */
public final class AppModuleConfig extends Lambda implements Function1 {
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        Intrinsics.e(module, "$receiver");

        // Singletons: API, repository and the shared class management service.
        AuthorizedRetrofitDefinition authorizedRetrofitDefinition = AuthorizedRetrofitDefinition.INSTANCE;
        ScopeDefinition apiScope = module.a;
        Options apiOptions = module.a(false, false);
        b1.o.h secondaryTypes = b1.o.h.a_4;
        Kind single = Kind.Single;
        // Bound with no qualifier, which is how ManagerDefinition requests it.
        ScopeDefinition.a(apiScope,
                new BeanDefinition<>(apiScope, Reflection.a(ClassManagementApi.class), null, authorizedRetrofitDefinition,
                        single, secondaryTypes, apiOptions, null, null, 384), false, 2);

        // ClassRepository depends on the API above. Both are singles, so one API instance serves
        // every repository user.
        ManagerDefinition managerDefinition = ManagerDefinition.INSTANCE;
        ScopeDefinition repositoryScope = module.a;
        Options repositoryOptions = module.a(false, false);
        ScopeDefinition.a(repositoryScope,
                new BeanDefinition<>(repositoryScope, Reflection.a(ClassRepository.class), null, managerDefinition,
                        single, secondaryTypes, repositoryOptions, null, null, 384), false, 2);

        ModelWrapperDefinition modelWrapperDefinition = ModelWrapperDefinition.INSTANCE;
        ScopeDefinition serviceScope = module.a;
        Options serviceOptions = module.a(false, false);
        // Bound as StudentSource rather than ClassManagementService, because MainApplication's
        // lazy lookup asks for StudentSource.
        ScopeDefinition.a(serviceScope,
                new BeanDefinition<>(serviceScope, Reflection.a(StudentSource.class), null, modelWrapperDefinition,
                        single, secondaryTypes, serviceOptions, null, null, 384), false, 2);

        // Factories: view models.
        ManagerRepositoryDefinition managerRepositoryDefinition = ManagerRepositoryDefinition.INSTANCE;
        ScopeDefinition classManagementScope = module.a;
        Options classManagementOptions = module.a(false, false);
        // Factory kind: every request creates a new view model, yet each one holds the same single
        // ClassRepository, so repository state is shared across screens.
        Kind factory = Kind.Factory;
        BeanDefinition classManagementDefinition = new BeanDefinition<>(classManagementScope,
                Reflection.a(ClassManagementViewModel.class), null, managerRepositoryDefinition, factory, secondaryTypes,
                classManagementOptions, null, null, 384);
        ScopeDefinition.a(classManagementScope, classManagementDefinition, false, 2);
        i.O0(classManagementDefinition);

        EvaluationRepositoryDefinition evaluationRepositoryDefinition = EvaluationRepositoryDefinition.INSTANCE;
        ScopeDefinition addStudentScope = module.a;
        Options addStudentOptions = module.a(false, false);
        BeanDefinition addStudentDefinition = new BeanDefinition<>(addStudentScope,
                Reflection.a(AddStudentViewModel.class), null, evaluationRepositoryDefinition, factory, secondaryTypes,
                addStudentOptions, null, null, 384);
        ScopeDefinition.a(addStudentScope, addStudentDefinition, false, 2);
        i.O0(addStudentDefinition);
        return Unit.INSTANCE;
    }

    public AppModuleConfig() {
        super(1);
    }
}
