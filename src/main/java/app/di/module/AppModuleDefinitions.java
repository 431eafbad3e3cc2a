/*
 * Fills a module with eight definitions when invoked on it. Three are marked Single and chain
 * together: AuthorizedRetrofitDefinition yields the TeachingApi, ApiServiceDefinition builds
 * LiveClassRepository from a TeachingApi, and ClassRepositoryDefinition builds ClassServiceManager
 * from a LiveClassRepository. Five are marked Factory, and each builds a view model from a
 * LiveClassRepository. Every definition is built the same way, from the module's a field, a fresh
 * module.a(false, false) value, the target class and its lambda, and is then passed to
 * e1.b.c.p.b.a. The Factory ones also go to y0.o.a.i.O0.
 */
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


public final class AppModuleDefinitions extends Lambda implements Function1 {
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        e1.b.c.l.a module = (e1.b.c.l.a) receiver;
        Intrinsics.e(module, "$receiver");
        AuthorizedRetrofitDefinition authorizedRetrofitDefinition = AuthorizedRetrofitDefinition.INSTANCE;
        e1.b.c.p.b apiScope = module.a;
        e1.b.c.h.d apiOptions = module.a(false, false);
        // The same secondaryTypes value goes into all eight definitions, Single and Factory alike.
        b1.o.h secondaryTypes = b1.o.h.a_4;
        // Singletons: API, repository and service manager.
        e1.b.c.p.b.a(apiScope, new e1.b.c.h.a<>(apiScope, Reflection.a(TeachingApi.class), null, authorizedRetrofitDefinition, e1.b.c.h.c.Single, secondaryTypes, apiOptions, null, null, 384), false, 2);

        // teachingApi holds ApiServiceDefinition, whose result is a LiveClassRepository, so the
        // class passed with it below is LiveClassRepository and not TeachingApi.
        ApiServiceDefinition teachingApi = ApiServiceDefinition.INSTANCE;
        e1.b.c.p.b repositoryScope = module.a;
        e1.b.c.h.d repositoryOptions = module.a(false, false);
        e1.b.c.p.b.a(repositoryScope, new e1.b.c.h.a<>(repositoryScope, Reflection.a(LiveClassRepository.class), null, teachingApi, e1.b.c.h.c.Single, secondaryTypes, repositoryOptions, null, null, 384), false, 2);

        // ClassRepositoryDefinition builds the ClassServiceManager that FocusApp later fetches
        // through ClassManagerFactory and publishes as its ServiceController.
        ClassRepositoryDefinition classRepositoryDefinition = ClassRepositoryDefinition.INSTANCE;
        e1.b.c.p.b managerScope = module.a;
        e1.b.c.h.d managerOptions = module.a(false, false);
        e1.b.c.p.b.a(managerScope, new e1.b.c.h.a<>(managerScope, Reflection.a(ClassServiceManager.class), null, classRepositoryDefinition, e1.b.c.h.c.Single, secondaryTypes, managerOptions, null, null, 384), false, 2);

        // View models are factories marked as view models.
        GrowthRepositoryDefinition growthRepositoryDefinition = GrowthRepositoryDefinition.INSTANCE;
        // Lambdas and the view models they build: GrowthRepositoryDefinition makes
        // DistributionViewModel, ClassDataDefinition makes HistoryViewModel, StudentDataDefinition
        // makes TeachingProgressViewModel, TeacherDataDefinition makes TeachingStatisticsViewModel
        // and ReportDataDefinition makes DetailViewModel.
        e1.b.c.p.b growthScope = module.a;
        e1.b.c.h.d growthOptions = module.a(false, false);
        // factoryKind is shared by the five view-model definitions below, unlike the Single kind
        // used for the three above.
        e1.b.c.h.c factoryKind = e1.b.c.h.c.Factory;
        e1.b.c.h.a definition = new e1.b.c.h.a<>(growthScope, Reflection.a(DistributionViewModel.class), null, growthRepositoryDefinition, factoryKind, secondaryTypes, growthOptions, null, null, 384);
        e1.b.c.p.b.a(growthScope, definition, false, 2);
        y0.o.a.i.O0(definition);

        ClassDataDefinition classDataDefinition = ClassDataDefinition.INSTANCE;
        e1.b.c.p.b historyScope = module.a;
        e1.b.c.h.d historyOptions = module.a(false, false);
        e1.b.c.h.a historyDefinition = new e1.b.c.h.a<>(historyScope, Reflection.a(HistoryViewModel.class), null, classDataDefinition, factoryKind, secondaryTypes, historyOptions, null, null, 384);
        e1.b.c.p.b.a(historyScope, historyDefinition, false, 2);
        y0.o.a.i.O0(historyDefinition);

        StudentDataDefinition studentDataDefinition = StudentDataDefinition.INSTANCE;
        e1.b.c.p.b studentScope = module.a;
        e1.b.c.h.d studentOptions = module.a(false, false);
        e1.b.c.h.a studentDefinition = new e1.b.c.h.a<>(studentScope, Reflection.a(TeachingProgressViewModel.class), null, studentDataDefinition, factoryKind, secondaryTypes, studentOptions, null, null, 384);
        e1.b.c.p.b.a(studentScope, studentDefinition, false, 2);
        y0.o.a.i.O0(studentDefinition);

        TeacherDataDefinition teacherDataDefinition = TeacherDataDefinition.INSTANCE;
        e1.b.c.p.b teacherScope = module.a;
        e1.b.c.h.d teacherOptions = module.a(false, false);
        e1.b.c.h.a teacherDefinition = new e1.b.c.h.a<>(teacherScope, Reflection.a(TeachingStatisticsViewModel.class), null, teacherDataDefinition, factoryKind, secondaryTypes, teacherOptions, null, null, 384);
        e1.b.c.p.b.a(teacherScope, teacherDefinition, false, 2);
        y0.o.a.i.O0(teacherDefinition);

        ReportDataDefinition reportDataDefinition = ReportDataDefinition.INSTANCE;
        e1.b.c.p.b reportScope = module.a;
        e1.b.c.h.d reportOptions = module.a(false, false);
        e1.b.c.h.a reportDefinition = new e1.b.c.h.a<>(reportScope, Reflection.a(DetailViewModel.class), null, reportDataDefinition, factoryKind, secondaryTypes, reportOptions, null, null, 384);
        e1.b.c.p.b.a(reportScope, reportDefinition, false, 2);
        y0.o.a.i.O0(reportDefinition);
        // invoke returns Unit.a; all of its work is done through the calls on the module's fields.
        return Unit.a;
    }
}
