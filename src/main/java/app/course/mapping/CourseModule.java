/*
 * Declares the course area's definitions. The public static module field is built from a
 * Declaration, whose j method receives the module and makes one helper call per type, in source
 * order. The single, factory and viewModel helpers all go through declare, which builds one
 * definition object from the type, its definition function and a kind, then hands it on. single
 * uses kind Single and the other two use Factory; viewModel also passes the finished definition to
 * y0.o.a.i.O0. Most definitions are shared INSTANCE objects, and a few are written inline.
 */
package app.course.mapping;

import app.course.api.CourseEvaluationService;
import app.course.api.CourseService;
import app.course.api.DynamicUrlService;
import app.course.data.dao.CourseDao;
import app.course.repository.CourseRepository;
import app.course.sound.CourseSoundConfig;
import app.course.sound.viewmodel.SoundSelectViewModel;
import app.course.viewmodel.BaseCourseViewModel;
import app.course.viewmodel.QuestionnaireViewModel;
import app.courseware.cache.CoursewareCacheViewModel;
import app.reminder.TrainingAvailabilityViewModel;
import sound.tip.FeedbackSoundPlayer;
import app.lanriria.ui.LanriRiaSoundManager;
import app.lanriria.ui.LanriRiaViewModel;
import app.training.api.TrainingNavigator;

import b1.t.c.u;

import tech.velvivan.jalrivia.course.data.service.local.CourseDatabase;

/**
 * The course area's Koin module: its three Retrofit services, storage, database and DAO, the repository and
 * CourseService (the app's TrainingNavigator) as singles, the games' feedback sounds and the course view models as
 * factories. Each definition is the one app/course/mapping holds for that type.
 */
public final class CourseModule {
    /**
     * Built once, when the class is initialized, from a fresh Declaration; this field is the
     * class's only public member.
     */
    public static final e1.b.c.l.a module = y0.o.a.i.x0(false, false, new Declaration(), 3);

    /**
     * Private and empty, so the class is never instantiated and only serves its static field.
     */
    private CourseModule() {}

    /**
     * Its constructor passes 1 to the superclass, matching j's single parameter, the module.
     */
    static final class Declaration extends b1.t.c.k implements b1.t.b.l {
        Declaration() {
            super(1);
        }

        /**
         * Runs the whole declaration list against the module it is given; each call below adds
         * exactly one type.
         */
        @Override
        public Object j(Object receiver) {
            // j receives the module as a plain Object, so any other receiver fails here with a
            // ClassCastException.
            e1.b.c.l.a module = (e1.b.c.l.a) receiver;
            // The lines up to the TrainingNavigator line use single, so each of those types gets
            // kind Single.
            single(module, CourseService.class, CourseApi.INSTANCE);
            single(module, CourseEvaluationService.class, AuthorizedRetrofitCourseApi.INSTANCE);
            single(module, DynamicUrlService.class, CoursewareCacheApi.INSTANCE);
            single(module, JalriViaStorage.class, JalriViaStorageFactory.INSTANCE);
            single(module, CourseDatabase.class, CourseDatabaseProvider.INSTANCE);
            single(module, CourseDao.class, CourseDatabaseDao.INSTANCE);
            single(module, CourseRepository.class, CourseRepositoryDefinition.INSTANCE);
            single(module, TrainingNavigator.class, CourseSyncRepository.INSTANCE);
            // factory lines use kind Factory; the definition is the object named after the type.
            factory(module, FeedbackSoundPlayer.class, ConfigStore.INSTANCE);
            factory(module, CourseSoundConfig.class, DeviceCacheStore.INSTANCE);
            factory(module, LanriRiaSoundManager.class, CourseLocalDataSource.INSTANCE);
            // viewModel lines also use kind Factory, and their definition is then passed on to
            // y0.o.a.i.O0.
            viewModel(module, BaseCourseViewModel.class, CourseManagerImpl.INSTANCE);
            viewModel(module, QuestionnaireViewModel.class, CourseDownloadManager.INSTANCE);
            // Inline definition that constructs a new CourseLearningViewModel on each call, with
            // the CourseRepository the scope returns for that class.
            viewModel(module, app.course.viewmodel.CourseLearningViewModel.class, (scope, parameters) -> new app.course.viewmodel.CourseLearningViewModel((CourseRepository) ((e1.b.c.p.a) scope).a(u.a(CourseRepository.class), null, null)));
            viewModel(module, CoursewareCacheViewModel.class, CourseProgressSource.INSTANCE);
            // This definition object is created once, each time j runs, and then serves every
            // resolution of SoundSelectViewModel.
            viewModel(module, SoundSelectViewModel.class, new CourseRepositoryFactory());
            viewModel(module, TrainingAvailabilityViewModel.class, CourseStatusSource.INSTANCE);
            // Types outside the imports are named with their full package here and below.
            factory(module, app.attention.state.TreeSoundHelper.class, CourseSyncStore.INSTANCE);
            factory(module, sound.tip.TipSoundPlayer.class, LocalCourseStore.INSTANCE);
            viewModel(module, app.attention.state.AttentionViewModel.class, CourseRemoteDataSource.INSTANCE);
            viewModel(module, LanriRiaViewModel.class, CourseLocalRepository.INSTANCE);
            factory(module, e.a.b.a.rocket.RocketSoundMap.class, ProgressStore.INSTANCE);
            viewModel(module, app.rocket.viewmodel.FocusViewModel.class, CourseTrackingStore.INSTANCE);
            viewModel(module, app.course.viewmodel.EncouragementViewModel.class, CourseSettingsManager.INSTANCE);
            // Definitions taken from an instance field are used the same way as the INSTANCE
            // objects.
            viewModel(module, hybrid.web.RepositoryViewModel.class, ChartDataFactory.instance);
            viewModel(module, app.game.race.GroupViewModel.class, CourseListRepository.INSTANCE);
            factory(module, app.course.newrace.car.RaceSoundEffects.class, RaceSoundEffectsDefinition.INSTANCE);
            // Its definition, shown with this module, builds a new NewRaceCarViewModel over the
            // scope's CourseRepository.
            viewModel(module, app.course.newrace.car.NewRaceCarViewModel.class, NewRaceCarViewModelDefinition.INSTANCE);
            factory(module, zenrinex.mode.ZenrinexModeSelector.class, CoursePlayStore.INSTANCE);
            viewModel(module, app.course.progress.ProgressViewModel.class, CourseSearchSource.INSTANCE);
            viewModel(module, app.poem.detail.viewmodel.PoemZenrinexViewModel.class, CourseCacheStore.INSTANCE);
            viewModel(module, app.poem.detail.viewmodel.FingerSpellingViewModel.class, (scope, parameters) -> new app.poem.detail.viewmodel.FingerSpellingViewModel((CourseRepository) ((e1.b.c.p.a) scope).a(u.a(CourseRepository.class), null, null)));
            // Needs no dependencies, so the scope and parameters are ignored.
            viewModel(module, tech.velvivan.jalrivia.training.viewmodel.MeditationVideoViewModel.class, (scope, parameters) -> new tech.velvivan.jalrivia.training.viewmodel.MeditationVideoViewModel());
            viewModel(module, animal.memory.helper.AnimalMemoryViewModel.class, FocusStoreFactory.instance);
            viewModel(module, app.course.jigsaw.viewmodel.SquareGameViewModel.class, ProgressStoreFactory.instance);
            factory(module, app.core.course.main.game.zenrinex.finger.WordShowConfig.class, CourseAnalyticsStore.INSTANCE);
            factory(module, animal.memory.helper.AnimalSoundPlayer.class, CourseCoverStore.INSTANCE);
            viewModel(module, app.course.viewmodel.ExerciseViewModel.class, CoursePlayerFactory.instance);
            viewModel(module, app.course.viewmodel.SettingsViewModel.class, CourseSyncManager.INSTANCE);
            return b1.m.a;
        }
    }

    /**
     * Shares declare with the other helpers and differs only in the kind it passes.
     */
    private static void single(e1.b.c.l.a module, Class<?> type, kotlin.jvm.functions.Function2 definition) {
        declare(module, type, definition, e1.b.c.h.c.Single);
    }

    private static void factory(e1.b.c.l.a module, Class<?> type, kotlin.jvm.functions.Function2 definition) {
        declare(module, type, definition, e1.b.c.h.c.Factory);
    }

    /**
     * The definition from declare goes to y0.o.a.i.O0 only after declare has handed it on, so that
     * call always runs second.
     */
    private static void viewModel(e1.b.c.l.a module, Class<?> type, kotlin.jvm.functions.Function2 definition) {
        y0.o.a.i.O0(declare(module, type, definition, e1.b.c.h.c.Factory));
    }

    /**
     * Builds the definition from the module's field a, the Kotlin class of type, the definition
     * function and kind, and returns it.
     */
    private static e1.b.c.h.a<?> declare(e1.b.c.l.a module, Class<?> type, kotlin.jvm.functions.Function2 definition, e1.b.c.h.c kind) {
        e1.b.c.h.a<?> bean = new e1.b.c.h.a<>(module.a, u.a(type), null, definition, kind, b1.o.h.a_4,
                module.a(false, false), null, null, 384);
        // The definition is handed on together with the module's field a before it is returned.
        e1.b.c.p.b.a(module.a, bean, false, 2);
        return bean;
    }
}
