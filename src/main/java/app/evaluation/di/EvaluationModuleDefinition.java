/*
 * Registers the evaluation bindings when invoked with a module receiver. Each definition wraps a
 * factory INSTANCE, or for the main view model an inline lambda, keyed by the class it is
 * registered under. The six Single definitions form a chain: EvaluationDatabase feeds
 * EvaluationDao, which together with EvaluationApi and EvaluationPreferences feeds
 * EvaluationRepository, which in turn feeds TrainingRouteProvider. Four Factory definitions are
 * view models that take EvaluationRepository. The fifth, EvaluationMainViewModel, takes two of
 * those view models.
 */
package app.evaluation.di;

import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.l.a;

import app.evaluation.dao.EvaluationDao;
import app.evaluation.network.EvaluationApi;
import app.evaluation.domain.EvaluationRepository;
import app.evaluation.coroutines.CourseEvaluationViewModel;
import app.evaluation.coroutines.EvaluationBaseViewModel;
import app.evaluation.coroutines.EvaluationResultViewModel;
import app.evaluation.coroutines.FocusEvaluationViewModel;
import app.training.api.TrainingRouteProvider;

import tech.velvivan.jalrivia.evaluation.viewmodel.EvaluationMainViewModel;

import tech.velvivan.jalrivia.evaluation.data.service.local.EvaluationDatabase;

/**
 * Registers eleven definitions by type: six Single (one shared instance) and then five Factory (a
 * new instance per lookup). A type that a factory asks for but that is not listed here has no binding
 * in this module.
 */
public final class EvaluationModuleDefinition extends k implements l {
    public static final EvaluationModuleDefinition INSTANCE = new EvaluationModuleDefinition();

    public EvaluationModuleDefinition() {
        super(1);
    }

    @Override
    public Object j(Object receiver) {
        a $receiver = (a) receiver;
        j.e($receiver, "$receiver");
        // Single-instance definitions
        RetrofitApiFactory retrofitApiFactory = RetrofitApiFactory.INSTANCE;
        e1.b.c.p.b module$iv = $receiver.a;
        e1.b.c.h.d makeOptions = $receiver.a(false, false);
        // This one secondaryTypes value is reused by all eleven definitions.
        b1.o.h secondaryTypes = b1.o.h.a_4;
        // Every definition follows this shape: module, registered class, null, factory, kind,
        // secondaryTypes, options from $receiver.a(false, false), two nulls and 384. Only the
        // class, factory and kind change. RetrofitApiFactory needs a qualified retrofit2.Retrofit,
        // which is not among the classes registered here.
        e1.b.c.h.a definition$iv = new e1.b.c.h.a(module$iv, u.a(EvaluationApi.class), null, retrofitApiFactory, e1.b.c.h.c.Single, secondaryTypes, makeOptions, null, null, 384);
        e1.b.c.p.b.a(module$iv, definition$iv, false, 2);
        EvaluationDatabaseFactory evaluationDatabaseFactory = EvaluationDatabaseFactory.INSTANCE;
        e1.b.c.p.b module$iv3 = $receiver.a;
        e1.b.c.h.d makeOptions3 = $receiver.a(false, false);
        // Registered Single, although EvaluationDatabaseFactory also keeps its instance in the
        // static EvaluationDatabase.INSTANCE field.
        e1.b.c.h.a definition$iv2 = new e1.b.c.h.a(module$iv3, u.a(EvaluationDatabase.class), null, evaluationDatabaseFactory, e1.b.c.h.c.Single, secondaryTypes, makeOptions3, null, null, 384);
        e1.b.c.p.b.a(module$iv3, definition$iv2, false, 2);
        EvaluationDaoFactory evaluationDaoFactory = EvaluationDaoFactory.INSTANCE;
        e1.b.c.p.b module$iv6 = $receiver.a;
        e1.b.c.h.d makeOptions6 = $receiver.a(false, false);
        // The registered type and the class built differ: EvaluationDao resolves to
        // EvaluationRepositoryImpl.
        e1.b.c.h.a definition$iv3 = new e1.b.c.h.a(module$iv6, u.a(EvaluationDao.class), null, evaluationDaoFactory, e1.b.c.h.c.Single, secondaryTypes, makeOptions6, null, null, 384);
        e1.b.c.p.b.a(module$iv6, definition$iv3, false, 2);
        PreferencesFactory preferencesFactory = PreferencesFactory.INSTANCE;
        e1.b.c.p.b module$iv9 = $receiver.a;
        e1.b.c.h.d makeOptions9 = $receiver.a(false, false);
        // PreferencesFactory builds this from a Context, and Context is not one of the classes
        // registered in this module.
        e1.b.c.h.a definition$iv4 = new e1.b.c.h.a(module$iv9, u.a(EvaluationPreferences.class), null, preferencesFactory, e1.b.c.h.c.Single, secondaryTypes, makeOptions9, null, null, 384);
        e1.b.c.p.b.a(module$iv9, definition$iv4, false, 2);
        EvaluationRepositoryFactory evaluationRepositoryFactory = EvaluationRepositoryFactory.INSTANCE;
        e1.b.c.p.b module$iv12 = $receiver.a;
        e1.b.c.h.d makeOptions12 = $receiver.a(false, false);
        // Depends on the EvaluationApi, EvaluationDao and EvaluationPreferences
        // definitions above.
        e1.b.c.h.a definition$iv5 = new e1.b.c.h.a(module$iv12, u.a(EvaluationRepository.class), null, evaluationRepositoryFactory, e1.b.c.h.c.Single, secondaryTypes, makeOptions12, null, null, 384);
        e1.b.c.p.b.a(module$iv12, definition$iv5, false, 2);
        EvaluationControllerFactory evaluationControllerFactory = EvaluationControllerFactory.INSTANCE;
        e1.b.c.p.b module$iv15 = $receiver.a;
        e1.b.c.h.d makeOptions15 = $receiver.a(false, false);
        // Registered under TrainingRouteProvider but built as EvaluationService.
        // EvaluationServiceProvider looks up exactly this type for EvaluationApp, so changing the
        // key here breaks that lookup.
        e1.b.c.h.a definition$iv6 = new e1.b.c.h.a(module$iv15, u.a(TrainingRouteProvider.class), null, evaluationControllerFactory, e1.b.c.h.c.Single, secondaryTypes, makeOptions15, null, null, 384);
        e1.b.c.p.b.a(module$iv15, definition$iv6, false, 2);
        // Factory definitions
        LoadCourseFactory loadCourseFactory = LoadCourseFactory.INSTANCE;
        e1.b.c.p.b module$iv18 = $receiver.a;
        e1.b.c.h.d makeOptions18 = $receiver.a(false, false);
        // Factory names do not match the view models they build: LoadCourseFactory builds
        // FocusEvaluationViewModel, CheckEvaluationFactory builds CourseEvaluationViewModel,
        // ListEvaluationFactory builds EvaluationResultViewModel and EvaluationUseCaseFactory
        // builds EvaluationBaseViewModel.
        e1.b.c.h.a definition$iv7 = new e1.b.c.h.a(module$iv18, u.a(FocusEvaluationViewModel.class), null, loadCourseFactory, e1.b.c.h.c.Factory, secondaryTypes, makeOptions18, null, null, 384);
        e1.b.c.p.b.a(module$iv18, definition$iv7, false, 2);
        // Each Factory definition is passed to O0 right after it is added; none of the Single
        // definitions above are.
        y0.o.a.i.O0(definition$iv7);
        CheckEvaluationFactory checkEvaluationFactory = CheckEvaluationFactory.INSTANCE;
        e1.b.c.p.b module$iv21 = $receiver.a;
        e1.b.c.h.d makeOptions21 = $receiver.a(false, false);
        e1.b.c.h.a definition$iv8 = new e1.b.c.h.a(module$iv21, u.a(CourseEvaluationViewModel.class), null, checkEvaluationFactory, e1.b.c.h.c.Factory, secondaryTypes, makeOptions21, null, null, 384);
        e1.b.c.p.b.a(module$iv21, definition$iv8, false, 2);
        y0.o.a.i.O0(definition$iv8);
        ListEvaluationFactory listEvaluationFactory = ListEvaluationFactory.INSTANCE;
        e1.b.c.p.b module$iv24 = $receiver.a;
        e1.b.c.h.d makeOptions24 = $receiver.a(false, false);
        e1.b.c.h.a definition$iv9 = new e1.b.c.h.a(module$iv24, u.a(EvaluationResultViewModel.class), null, listEvaluationFactory, e1.b.c.h.c.Factory, secondaryTypes, makeOptions24, null, null, 384);
        e1.b.c.p.b.a(module$iv24, definition$iv9, false, 2);
        y0.o.a.i.O0(definition$iv9);
        EvaluationUseCaseFactory evaluationUseCaseFactory = EvaluationUseCaseFactory.INSTANCE;
        e1.b.c.p.b module$iv27 = $receiver.a;
        e1.b.c.h.d makeOptions27 = $receiver.a(false, false);
        e1.b.c.h.a definition$iv10 = new e1.b.c.h.a(module$iv27, u.a(EvaluationBaseViewModel.class), null, evaluationUseCaseFactory, e1.b.c.h.c.Factory, secondaryTypes, makeOptions27, null, null, 384);
        e1.b.c.p.b.a(module$iv27, definition$iv10, false, 2);
        y0.o.a.i.O0(definition$iv10);
        // The evaluation page's view model, on the entry and starter view models above.
        e1.b.c.p.b module$iv30 = $receiver.a;
        // Resolves EvaluationResultViewModel and then FocusEvaluationViewModel from the same scope
        // and passes them in that order. Both are Factory definitions, so each
        // EvaluationMainViewModel gets its own pair rather than shared ones.
        kotlin.jvm.functions.Function2<e1.b.c.p.a, Object, Object> evaluationMainFactory = (scope, params) -> new EvaluationMainViewModel(
            (EvaluationResultViewModel) scope.a(u.a(EvaluationResultViewModel.class), null, null),
            (FocusEvaluationViewModel) scope.a(u.a(FocusEvaluationViewModel.class), null, null));
        // Unlike the other ten definitions, this one uses a lambda instead of a singleton
        // INSTANCE, and builds its options inline.
        e1.b.c.h.a definition$iv11 = new e1.b.c.h.a(module$iv30, u.a(EvaluationMainViewModel.class), null, evaluationMainFactory, e1.b.c.h.c.Factory, secondaryTypes, $receiver.a(false, false), null, null, 384);
        e1.b.c.p.b.a(module$iv30, definition$iv11, false, 2);
        y0.o.a.i.O0(definition$iv11);
        return b1.m.a;
    }
}
