package app.di.module;

import app.liveclass.api.TeachingApi;
import app.liveclass.domain.LiveClassRepository;
import app.liveclass.viewmodels.DetailViewModel;
import app.liveclass.viewmodels.DistributionViewModel;
import app.liveclass.viewmodels.HistoryViewModel;
import app.liveclass.viewmodels.TeachingProgressViewModel;
import app.liveclass.viewmodels.TeachingStatisticsViewModel;

import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import e1.b.c.h.BeanDefinition;
import e1.b.c.h.Kind;
import e1.b.c.h.Options;
import e1.b.c.l.Module;
import e1.b.c.p.ScopeDefinition;

/**
 * Registers the live class definitions. The chain runs TeachingApi, then LiveClassRepository, then
 * ClassServiceManager, each a Single, so one instance of each serves the scope. Five view models
 * are registered as Factory, so each request builds a new one.
 */
public final class AppModuleDefinitions extends Lambda implements Function1 {
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.e(module, "$receiver");
        AuthorizedRetrofitDefinition authorizedRetrofitDefinition = AuthorizedRetrofitDefinition.INSTANCE;
        ScopeDefinition apiScope = module.a;
        Options apiOptions = module.a(false, false);
        b1.o.h secondaryTypes = b1.o.h.a_4;
        // Singletons: API, repository and service manager.
        ScopeDefinition.a(apiScope, new BeanDefinition<>(apiScope, Reflection.a(TeachingApi.class), null, authorizedRetrofitDefinition, Kind.Single, secondaryTypes, apiOptions, null, null, 384), false, 2);

        ApiServiceDefinition teachingApi = ApiServiceDefinition.INSTANCE;
        ScopeDefinition repositoryScope = module.a;
        Options repositoryOptions = module.a(false, false);
        ScopeDefinition.a(repositoryScope, new BeanDefinition<>(repositoryScope, Reflection.a(LiveClassRepository.class), null, teachingApi, Kind.Single, secondaryTypes, repositoryOptions, null, null, 384), false, 2);

        ClassRepositoryDefinition classRepositoryDefinition = ClassRepositoryDefinition.INSTANCE;
        ScopeDefinition managerScope = module.a;
        Options managerOptions = module.a(false, false);
        ScopeDefinition.a(managerScope, new BeanDefinition<>(managerScope, Reflection.a(ClassServiceManager.class), null, classRepositoryDefinition, Kind.Single, secondaryTypes, managerOptions, null, null, 384), false, 2);

        // View models are factories marked as view models.
        GrowthRepositoryDefinition growthRepositoryDefinition = GrowthRepositoryDefinition.INSTANCE;
        ScopeDefinition growthScope = module.a;
        Options growthOptions = module.a(false, false);
        // Every view model definition below reuses factoryKind. Switching it to Single would share
        // one view model across all screens.
        Kind factoryKind = Kind.Factory;
        BeanDefinition definition = new BeanDefinition<>(growthScope, Reflection.a(DistributionViewModel.class), null, growthRepositoryDefinition, factoryKind, secondaryTypes, growthOptions, null, null, 384);
        ScopeDefinition.a(growthScope, definition, false, 2);
        y0.o.a.i.O0(definition);

        ClassDataDefinition classDataDefinition = ClassDataDefinition.INSTANCE;
        ScopeDefinition historyScope = module.a;
        Options historyOptions = module.a(false, false);
        BeanDefinition historyDefinition = new BeanDefinition<>(historyScope, Reflection.a(HistoryViewModel.class), null, classDataDefinition, factoryKind, secondaryTypes, historyOptions, null, null, 384);
        ScopeDefinition.a(historyScope, historyDefinition, false, 2);
        y0.o.a.i.O0(historyDefinition);

        StudentDataDefinition studentDataDefinition = StudentDataDefinition.INSTANCE;
        ScopeDefinition studentScope = module.a;
        Options studentOptions = module.a(false, false);
        BeanDefinition studentDefinition = new BeanDefinition<>(studentScope, Reflection.a(TeachingProgressViewModel.class), null, studentDataDefinition, factoryKind, secondaryTypes, studentOptions, null, null, 384);
        ScopeDefinition.a(studentScope, studentDefinition, false, 2);
        y0.o.a.i.O0(studentDefinition);

        TeacherDataDefinition teacherDataDefinition = TeacherDataDefinition.INSTANCE;
        ScopeDefinition teacherScope = module.a;
        Options teacherOptions = module.a(false, false);
        BeanDefinition teacherDefinition = new BeanDefinition<>(teacherScope, Reflection.a(TeachingStatisticsViewModel.class), null, teacherDataDefinition, factoryKind, secondaryTypes, teacherOptions, null, null, 384);
        ScopeDefinition.a(teacherScope, teacherDefinition, false, 2);
        y0.o.a.i.O0(teacherDefinition);

        ReportDataDefinition reportDataDefinition = ReportDataDefinition.INSTANCE;
        ScopeDefinition reportScope = module.a;
        Options reportOptions = module.a(false, false);
        BeanDefinition reportDefinition = new BeanDefinition<>(reportScope, Reflection.a(DetailViewModel.class), null, reportDataDefinition, factoryKind, secondaryTypes, reportOptions, null, null, 384);
        ScopeDefinition.a(reportScope, reportDefinition, false, 2);
        y0.o.a.i.O0(reportDefinition);
        return Unit.a;
    }
}
