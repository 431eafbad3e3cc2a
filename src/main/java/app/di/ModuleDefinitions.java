/*
 * Supplies the declaration bodies of the three modules in AppModules as one Function1 class whose
 * index picks a switch branch. Each branch takes the module as receiver and, for every binding,
 * pairs a provider's INSTANCE with the class it is keyed by, a kind (c.Single or c.Factory),
 * secondary types and options from module.a(false, false), then adds the definition to module.a
 * through b.a. Index 0 declares six bindings: the course API, repository, preferences, adapter and
 * two view models; indexes 1 and 2 declare one each.
 */
package app.di;

import app.course.api3.CourseApi;
import app.domain.AppRepository;
import app.evaluation.adapter.OnboardingPagerAdapter;
import app.training.api.DeviceService;
import app.training.api.TrainingViewModel;
import app.viewmodel.tasks.DownloadViewModel;
import app.viewmodel.tasks.SettingsViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import e1.b.c.h.c;
import e1.b.c.h.d;
import e1.b.c.l.a;
import e1.b.c.p.b;

/**
 * Declarations of the three modules in {@link AppModules}, selected by index.
 */
public final class ModuleDefinitions extends Lambda implements Function1 {
    /**
     * These three shared instances are the ones AppModules uses; their indexes 0, 1 and 2 select
     * the switch branches below.
     */
    public static final ModuleDefinitions networkDefinitions = new ModuleDefinitions(0);
    public static final ModuleDefinitions dataDefinitions = new ModuleDefinitions(1);
    public static final ModuleDefinitions domainDefinitions = new ModuleDefinitions(2);
    public final int index;

    public ModuleDefinitions(int i) {
        super(1);
        this.index = i;
    }

    /**
     * Returns Unit after registering; the argument is the module receiver, cast from Object.
     */
    @Override
    public final Object invoke(Object v) {
        switch (this.index) {
            case 0: {
                a module = (a) v;
                Intrinsics.checkNotNullParameter(module, "$receiver");

                // CourseApi is registered under c.Single with no qualifier; its provider looks up
                // the Retrofit named "authorized_retrofit".
                AuthorizedRetrofitProvider apiProvider = AuthorizedRetrofitProvider.INSTANCE;
                b parameters = module.a;
                d options = module.a(false, false);
                // One empty secondary-type list is reused by all six definitions of this branch.
                EmptyList secondaryTypes = EmptyList.INSTANCE;
                b.a(parameters, new e1.b.c.h.a<Object>(parameters, Reflection.getOrCreateKotlinClass(CourseApi.class), null, apiProvider, c.Single, secondaryTypes, options, null, null, 384), false, 2);

                // AppRepository, also c.Single, is built from the CourseApi and AppPreferences
                // definitions of this same branch.
                CourseRepositoryProvider repositoryProvider = CourseRepositoryProvider.INSTANCE;
                b parameters2 = module.a;
                d options2 = module.a(false, false);
                b.a(parameters2, new e1.b.c.h.a<Object>(parameters2, Reflection.getOrCreateKotlinClass(AppRepository.class), null, repositoryProvider, c.Single, secondaryTypes, options2, null, null, 384), false, 2);

                AppPreferencesProvider preferencesProvider = AppPreferencesProvider.INSTANCE;
                b parameters3 = module.a;
                d options3 = module.a(false, false);
                b.a(parameters3, new e1.b.c.h.a<Object>(parameters3, Reflection.getOrCreateKotlinClass(AppPreferences.class), null, preferencesProvider, c.Single, secondaryTypes, options3, null, null, 384), false, 2);

                // OnboardingPagerAdapter and the two view models below use c.Factory, unlike the
                // three c.Single definitions above.
                ContextStoreProvider contextStoreProvider = ContextStoreProvider.INSTANCE;
                b parameters4 = module.a;
                d options4 = module.a(false, false);
                b.a(parameters4, new e1.b.c.h.a<Object>(parameters4, Reflection.getOrCreateKotlinClass(OnboardingPagerAdapter.class), null, contextStoreProvider, c.Factory, secondaryTypes, options4, null, null, 384), false, 2);

                JalriViaStoreProvider settingsProvider = JalriViaStoreProvider.INSTANCE;
                b parameters5 = module.a;
                d options5 = module.a(false, false);
                e1.b.c.h.a settingsDefinition = new e1.b.c.h.a<Object>(parameters5, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, settingsProvider, c.Factory, secondaryTypes, options5, null, null, 384);
                b.a(parameters5, settingsDefinition, false, 2);
                // Only the two view-model definitions are also passed to i.O0, each after it has
                // been added to the module.
                y0.o.a.i.O0(settingsDefinition);

                CourseUseCaseProvider courseUseCaseProvider = CourseUseCaseProvider.INSTANCE;
                b parameters6 = module.a;
                d options6 = module.a(false, false);
                e1.b.c.h.a downloadDefinition = new e1.b.c.h.a<Object>(parameters6, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), null, courseUseCaseProvider, c.Factory, secondaryTypes, options6, null, null, 384);
                b.a(parameters6, downloadDefinition, false, 2);
                y0.o.a.i.O0(downloadDefinition);

                return Unit.INSTANCE;
            }
            case 1: {
                a module = (a) v;
                Intrinsics.checkNotNullParameter(module, "$receiver");

                DefaultSerializerProvider defaultSerializerProvider = DefaultSerializerProvider.INSTANCE;
                b parameters1 = module.a;
                d options1 = module.a(false, false);
                // Unlike index 0, this definition carries one secondary type, HeadbandService,
                // next to its main key TrainingViewModel.
                java.util.List secondaryTypes1 = kotlin.collections.CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(app.service.api.HeadbandService.class));
                // The provider returns a HeadbandManager and reads nothing from the scope.
                b.a(parameters1, new e1.b.c.h.a<Object>(parameters1, Reflection.getOrCreateKotlinClass(TrainingViewModel.class), null, defaultSerializerProvider, c.Single, secondaryTypes1, options1, null, null, 384), false, 2);

                return Unit.INSTANCE;
            }
            case 2: {
                a module = (a) v;
                Intrinsics.checkNotNullParameter(module, "$receiver");

                // DeviceService is keyed to RemoteDataSourceProvider, whose provider looks up the
                // AppRepository that index 0 declares.
                RemoteDataSourceProvider remoteDataSourceProvider = RemoteDataSourceProvider.INSTANCE;
                b parameters0 = module.a;
                d options0 = module.a(false, false);
                EmptyList secondaryTypes0 = EmptyList.INSTANCE;
                b.a(parameters0, new e1.b.c.h.a<Object>(parameters0, Reflection.getOrCreateKotlinClass(DeviceService.class), null, remoteDataSourceProvider, c.Single, secondaryTypes0, options0, null, null, 384), false, 2);

                return Unit.INSTANCE;
            }
            // An index other than 0, 1 or 2 can only come from the public constructor; throw null
            // then raises NullPointerException.
            default:
                throw null;
        }
    }
}
