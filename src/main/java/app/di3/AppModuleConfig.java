/*
 * Fills the dependency module: j receives the module and adds nine definitions to its scope
 * module.a, each pairing a class key from u.a with one of the field-less factory singletons in
 * this package. FeedbackApi and AwardApi come from a named Retrofit, the two repositories wrap
 * those APIs, RecordStore wraps PreferenceRepository, and three of the four view models draw on
 * the repositories and PrefsHelper. AppModules passes INSTANCE to x0 to build appModule, which
 * AppBootstrap hands to y0.o.a.i.q0 in onCreate.
 */
package app.di3;

import app.feedback.AwardPoolViewModel;
import app.client.course.preference.viewmodels.FeedbackViewModel;
import app.feedback.ItemListViewModel;
import app.feedback.RepositoryViewModel;
import app.training.api.RecordStore;

import b1.t.c.u;

import e1.b.c.l.a;

import preference.data.api.AwardApi;
import preference.data.api.FeedbackApi;
import preference.domain.AwardPoolRepository;
import preference.domain.PreferenceRepository;

/** Registers the APIs, repositories and the preference service as singles and the view models as factories. */
public final class AppModuleConfig extends b1.t.c.k implements b1.t.b.l {
    /**
     * Single shared instance, created in the static block; AppModules reads it when its appModule
     * field is initialised.
     */
    public static final AppModuleConfig INSTANCE;

    public AppModuleConfig() {
        super(1);
    }

    @Override
    public Object j(Object receiver) {
        // The receiver is the module being filled; any other type fails the cast with
        // ClassCastException, and j.e rejects null.
        a module = (a) receiver;
        b1.t.c.j.e(module, "$receiver");
        // Every definition follows one pattern: take module.a as the scope, get fresh options from
        // module.a(false, false), build an e1.b.c.h.a with no qualifier and the shared empty list,
        // then add it with e1.b.c.p.b.a.
        AuthorizedApiAFactory feedbackApiFactory = AuthorizedApiAFactory.INSTANCE;
        e1.b.c.p.b feedbackApiScope = module.a;
        e1.b.c.h.d feedbackApiOptions = module.a(false, false);
        b1.o.h emptyList = b1.o.h.a_4;
        // Assigned inside the first definition's arguments and reused for the next four, so the
        // two APIs, the two repositories and RecordStore all get the Single kind.
        e1.b.c.h.c single;
        e1.b.c.p.b.a(feedbackApiScope,
                new e1.b.c.h.a<>(feedbackApiScope, u.a(FeedbackApi.class), null, feedbackApiFactory,
                        single = e1.b.c.h.c.Single, emptyList, feedbackApiOptions, null, null, 384), false, 2);
        AuthorizedApiBFactory awardApiFactory = AuthorizedApiBFactory.INSTANCE;
        e1.b.c.p.b awardApiScope = module.a;
        e1.b.c.h.d awardApiOptions = module.a(false, false);
        e1.b.c.p.b.a(awardApiScope, new e1.b.c.h.a<>(awardApiScope, u.a(AwardApi.class), null, awardApiFactory,
                single, emptyList, awardApiOptions, null, null, 384), false, 2);
        HeadbandRepositoryFactory preferenceRepositoryFactory = HeadbandRepositoryFactory.INSTANCE;
        e1.b.c.p.b preferenceRepositoryScope = module.a;
        e1.b.c.h.d preferenceRepositoryOptions = module.a(false, false);
        e1.b.c.p.b.a(preferenceRepositoryScope, new e1.b.c.h.a<>(preferenceRepositoryScope,
                u.a(PreferenceRepository.class), null, preferenceRepositoryFactory, single, emptyList,
                preferenceRepositoryOptions, null, null, 384), false, 2);
        SignalRepositoryFactory awardPoolRepositoryFactory = SignalRepositoryFactory.INSTANCE;
        e1.b.c.p.b awardPoolRepositoryScope = module.a;
        e1.b.c.h.d awardPoolRepositoryOptions = module.a(false, false);
        e1.b.c.p.b.a(awardPoolRepositoryScope, new e1.b.c.h.a<>(awardPoolRepositoryScope,
                u.a(AwardPoolRepository.class), null, awardPoolRepositoryFactory, single, emptyList,
                awardPoolRepositoryOptions, null, null, 384), false, 2);
        // RecordStore is keyed to a factory that builds PreferenceService, so a RecordStore
        // lookup, such as the one behind AppBootstrap's lazy, receives that type.
        ReportServiceFactory preferenceServiceFactory = ReportServiceFactory.INSTANCE;
        e1.b.c.p.b preferenceServiceScope = module.a;
        e1.b.c.h.d preferenceServiceOptions = module.a(false, false);
        e1.b.c.p.b.a(preferenceServiceScope, new e1.b.c.h.a<>(preferenceServiceScope, u.a(RecordStore.class), null,
                preferenceServiceFactory, single, emptyList, preferenceServiceOptions, null, null, 384), false, 2);
        SessionUseCaseFactory feedbackViewModelFactory = SessionUseCaseFactory.INSTANCE;
        e1.b.c.p.b feedbackViewModelScope = module.a;
        e1.b.c.h.d feedbackViewModelOptions = module.a(false, false);
        // Assigned inside the first view-model definition and reused for the other three, so all
        // four view models get the Factory kind instead of Single.
        e1.b.c.h.c factory;
        e1.b.c.h.a feedbackViewModelDefinition = new e1.b.c.h.a<>(feedbackViewModelScope,
                u.a(FeedbackViewModel.class), null, feedbackViewModelFactory, factory = e1.b.c.h.c.Factory,
                emptyList, feedbackViewModelOptions, null, null, 384);
        // Unlike the five Single definitions above, each view-model definition is kept in a local
        // so it can also be passed to y0.o.a.i.O0 after being added.
        e1.b.c.p.b.a(feedbackViewModelScope, feedbackViewModelDefinition, false, 2);
        y0.o.a.i.O0(feedbackViewModelDefinition);
        ReportUseCaseFactory repositoryViewModelFactory = ReportUseCaseFactory.INSTANCE;
        e1.b.c.p.b repositoryViewModelScope = module.a;
        e1.b.c.h.d repositoryViewModelOptions = module.a(false, false);
        e1.b.c.h.a repositoryViewModelDefinition = new e1.b.c.h.a<>(repositoryViewModelScope,
                u.a(RepositoryViewModel.class), null, repositoryViewModelFactory, factory, emptyList,
                repositoryViewModelOptions, null, null, 384);
        e1.b.c.p.b.a(repositoryViewModelScope, repositoryViewModelDefinition, false, 2);
        y0.o.a.i.O0(repositoryViewModelDefinition);
        SignalUseCaseFactory awardPoolViewModelFactory = SignalUseCaseFactory.INSTANCE;
        e1.b.c.p.b awardPoolViewModelScope = module.a;
        e1.b.c.h.d awardPoolViewModelOptions = module.a(false, false);
        e1.b.c.h.a awardPoolViewModelDefinition = new e1.b.c.h.a<>(awardPoolViewModelScope,
                u.a(AwardPoolViewModel.class), null, awardPoolViewModelFactory, factory, emptyList,
                awardPoolViewModelOptions, null, null, 384);
        e1.b.c.p.b.a(awardPoolViewModelScope, awardPoolViewModelDefinition, false, 2);
        y0.o.a.i.O0(awardPoolViewModelDefinition);
        ModeUseCaseFactory itemListViewModelFactory = ModeUseCaseFactory.INSTANCE;
        e1.b.c.p.b itemListViewModelScope = module.a;
        e1.b.c.h.d itemListViewModelOptions = module.a(false, false);
        e1.b.c.h.a itemListViewModelDefinition = new e1.b.c.h.a<>(itemListViewModelScope,
                u.a(ItemListViewModel.class), null, itemListViewModelFactory, factory, emptyList,
                itemListViewModelOptions, null, null, 384);
        e1.b.c.p.b.a(itemListViewModelScope, itemListViewModelDefinition, false, 2);
        y0.o.a.i.O0(itemListViewModelDefinition);
        // Returns b1.m.a as the body's result; the definitions added above are the actual output.
        return b1.m.a;
    }

    static {
        AppModuleConfig instance = new AppModuleConfig();
        INSTANCE = instance;
    }
}
