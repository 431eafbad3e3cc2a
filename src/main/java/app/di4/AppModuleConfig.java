/*
 * A one-argument function that takes the module receiver and registers five definitions on it, in
 * order: ClassManagementApi from AuthorizedRetrofitDefinition, ClassRepository from
 * ManagerDefinition, and StudentSource from ModelWrapperDefinition, all with the Single kind, then
 * ClassManagementViewModel and AddStudentViewModel with the Factory kind. The definitions form a
 * chain resolved by type: the API feeds the repository, and the repository feeds the service and
 * both view models. Every block follows the same pattern: the module's scope field, a fresh
 * module.a(false, false) value, the shared secondaryTypes, a kind constant, and a trailing 384.
 */
package app.di4;

import app.training.api.StudentSource;
import app.classmanagement.api.ClassManagementApi;
import app.classmanagement.domain.ClassRepository;
import classmanagement.viewmodel.AddStudentViewModel;
import classmanagement.viewmodel.ClassManagementViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import b1.t.c.Intrinsics;
import kotlin.jvm.internal.Lambda;
import b1.t.c.Reflection;


import y0.o.a.i;

public final class AppModuleConfig extends Lambda implements Function1 {
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    @Override
    public Object invoke(Object o) {
        e1.b.c.l.a module = (e1.b.c.l.a) o;
        Intrinsics.e(module, "$receiver");

        // Singletons: API, repository and the shared class management service.
        AuthorizedRetrofitDefinition authorizedRetrofitDefinition = AuthorizedRetrofitDefinition.INSTANCE;
        // Each block reads module.a again and calls module.a(false, false) once, so the options
        // value is never shared between two definitions.
        e1.b.c.p.b apiScope = module.a;
        e1.b.c.h.d apiOptions = module.a(false, false);
        // All five definitions receive this same secondaryTypes value.
        b1.o.h secondaryTypes = b1.o.h.a_4;
        e1.b.c.h.c single = e1.b.c.h.c.Single;
        e1.b.c.p.b.a(apiScope,
                new e1.b.c.h.a<>(apiScope, Reflection.a(ClassManagementApi.class), null, authorizedRetrofitDefinition,
                        single, secondaryTypes, apiOptions, null, null, 384), false, 2);

        ManagerDefinition managerDefinition = ManagerDefinition.INSTANCE;
        e1.b.c.p.b repositoryScope = module.a;
        e1.b.c.h.d repositoryOptions = module.a(false, false);
        e1.b.c.p.b.a(repositoryScope,
                new e1.b.c.h.a<>(repositoryScope, Reflection.a(ClassRepository.class), null, managerDefinition,
                        single, secondaryTypes, repositoryOptions, null, null, 384), false, 2);

        ModelWrapperDefinition modelWrapperDefinition = ModelWrapperDefinition.INSTANCE;
        e1.b.c.p.b serviceScope = module.a;
        e1.b.c.h.d serviceOptions = module.a(false, false);
        // The producer builds a ClassManagementService, but the key is StudentSource, which is the
        // type ClassManagementServiceProvider looks up for MainApplication.
        e1.b.c.p.b.a(serviceScope,
                new e1.b.c.h.a<>(serviceScope, Reflection.a(StudentSource.class), null, modelWrapperDefinition,
                        single, secondaryTypes, serviceOptions, null, null, 384), false, 2);

        // Factories: view models.
        ManagerRepositoryDefinition managerRepositoryDefinition = ManagerRepositoryDefinition.INSTANCE;
        e1.b.c.p.b classManagementScope = module.a;
        e1.b.c.h.d classManagementOptions = module.a(false, false);
        e1.b.c.h.c factory = e1.b.c.h.c.Factory;
        e1.b.c.h.a classManagementDefinition = new e1.b.c.h.a<>(classManagementScope,
                Reflection.a(ClassManagementViewModel.class), null, managerRepositoryDefinition, factory, secondaryTypes,
                classManagementOptions, null, null, 384);
        e1.b.c.p.b.a(classManagementScope, classManagementDefinition, false, 2);
        // Only the two Factory definitions are passed to i.O0, and only after they have been
        // registered with the scope.
        i.O0(classManagementDefinition);

        EvaluationRepositoryDefinition evaluationRepositoryDefinition = EvaluationRepositoryDefinition.INSTANCE;
        e1.b.c.p.b addStudentScope = module.a;
        e1.b.c.h.d addStudentOptions = module.a(false, false);
        e1.b.c.h.a addStudentDefinition = new e1.b.c.h.a<>(addStudentScope,
                Reflection.a(AddStudentViewModel.class), null, evaluationRepositoryDefinition, factory, secondaryTypes,
                addStudentOptions, null, null, 384);
        e1.b.c.p.b.a(addStudentScope, addStudentDefinition, false, 2);
        i.O0(addStudentDefinition);
        // Function1 must return a value, so the registration lambda returns Unit.
        return Unit.INSTANCE;
    }

    public AppModuleConfig() {
        // Arity 1 matches invoke, which takes only the module.
        super(1);
    }
}
