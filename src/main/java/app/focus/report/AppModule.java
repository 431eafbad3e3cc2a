/*
 * Builds the report feature's module value once, when AppModule is first loaded, by passing
 * ModuleDefinition.INSTANCE to y0.o.a.i.x0 with two false flags and the number 3.
 * ModuleDefinition.j receives the module object and builds twelve e1.b.c.h.a records, one at a
 * time. Each record pairs a target class with a definition singleton, a kind, one shared qualifier
 * and an options value, and is then handed to the module's scope through e1.b.c.p.b.a.
 * ReportApplication passes the finished appModule to y0.o.a.i.q0 during start-up.
 */
package app.focus.report;

import report.viewmodel.AccountViewModel;
import report.viewmodel.FocusEvaluationReportViewModel;
import report.viewmodel.HistoryViewModel;
import report.viewmodel.LoginViewModel;
import report.viewmodel.ReportMainViewModel;
import report.viewmodel.ScoreViewModel;
import report.viewmodel.SettingsViewModel;

public final class AppModule {

    /**
     * Static and final, so the value is built once per class load, and every reader,
     * ReportApplication included, gets the same instance.
     */
    public static final e1.b.c.l.a appModule = y0.o.a.i.x0(false, false, ModuleDefinition.INSTANCE, 3);

    /**
     * Holds no fields, so the single INSTANCE below can be reused for any module it is given.
     */
    public static final class ModuleDefinition extends b1.t.c.k implements b1.t.b.l {

        public static final ModuleDefinition INSTANCE = new ModuleDefinition();

        public ModuleDefinition() {
            super(1);
        }

        /**
         * Casts the receiver to the module type, so a receiver of another type fails with
         * ClassCastException. It then adds twelve entries in a fixed order and returns b1.m.a. For
         * each entry it reads module.a again and calls module.a(false, false) again, instead of
         * reusing the first values.
         */
        @Override
        public Object j(Object receiver) {
            e1.b.c.l.a module = (e1.b.c.l.a) receiver;
            b1.t.c.j.e(module, "$receiver");
            ReportLandingViewModelDef landingDef = ReportLandingViewModelDef.INSTANCE;
            e1.b.c.p.b landingScope = module.a;
            e1.b.c.h.d landingOptions = module.a(false, false);
            // One qualifier value, b1.o.h.a_4, is passed to all twelve records, so the records are
            // told apart by their classes and definitions.
            b1.o.h qualifier = b1.o.h.a_4;
            // Kind Single is used for the first five entries: TrainingStateHolder, ReportService,
            // FocusEvaluationService, FocusReportRepository and ReportRepository. The seven view
            // model entries switch to Factory.
            e1.b.c.h.c kind = e1.b.c.h.c.Single;
            // The TrainingStateHolder entry is built from ReportLandingViewModelDef.
            // ReportApplication's loader passes this same class when it fetches its value.
            e1.b.c.p.b.a(landingScope, new e1.b.c.h.a<>(landingScope, b1.t.c.u.a(app.training.api.TrainingStateHolder.class), null, landingDef, kind, qualifier, landingOptions, null, null, 384), false, 2);
            // Each definition object is paired with exactly one class here. For example,
            // AuthorizedRetrofitServiceDef goes only with ReportService, and DefaultApiServiceDef
            // only with FocusEvaluationService.
            AuthorizedRetrofitServiceDef authorizedServiceDef = AuthorizedRetrofitServiceDef.INSTANCE;
            e1.b.c.p.b reportServiceScope = module.a;
            e1.b.c.h.d reportServiceOptions = module.a(false, false);
            e1.b.c.p.b.a(reportServiceScope, new e1.b.c.h.a<>(reportServiceScope, b1.t.c.u.a(report.data.api.ReportService.class), null, authorizedServiceDef, kind, qualifier, reportServiceOptions, null, null, 384), false, 2);
            DefaultApiServiceDef defaultApiServiceDef = DefaultApiServiceDef.INSTANCE;
            e1.b.c.p.b evaluationServiceScope = module.a;
            e1.b.c.h.d evaluationServiceOptions = module.a(false, false);
            e1.b.c.p.b.a(evaluationServiceScope, new e1.b.c.h.a<>(evaluationServiceScope, b1.t.c.u.a(report.data.api.FocusEvaluationService.class), null, defaultApiServiceDef, kind, qualifier, evaluationServiceOptions, null, null, 384), false, 2);
            // ReportRemoteDataSourceDef is the definition for FocusReportRepository, and
            // ReportRepositoryImplDef is the one for ReportRepository. The local names follow the
            // classes, not the definition names.
            ReportRemoteDataSourceDef focusReportRepositoryDef = ReportRemoteDataSourceDef.INSTANCE;
            e1.b.c.p.b focusRepositoryScope = module.a;
            e1.b.c.h.d focusRepositoryOptions = module.a(false, false);
            e1.b.c.p.b.a(focusRepositoryScope, new e1.b.c.h.a<>(focusRepositoryScope, b1.t.c.u.a(app.report.repository.FocusReportRepository.class), null, focusReportRepositoryDef, kind, qualifier, focusRepositoryOptions, null, null, 384), false, 2);
            ReportRepositoryImplDef reportRepositoryDef = ReportRepositoryImplDef.INSTANCE;
            e1.b.c.p.b reportRepositoryScope = module.a;
            e1.b.c.h.d reportRepositoryOptions = module.a(false, false);
            e1.b.c.p.b.a(reportRepositoryScope, new e1.b.c.h.a<>(reportRepositoryScope, b1.t.c.u.a(app.report.repository.ReportRepository.class), null, reportRepositoryDef, kind, qualifier, reportRepositoryOptions, null, null, 384), false, 2);

            ReportSettingsViewModelDef viewModelDefinition = ReportSettingsViewModelDef.INSTANCE;
            e1.b.c.p.b scoreScope = module.a;
            e1.b.c.h.d scoreOptions = module.a(false, false);
            // Factory kind starts here and applies to all seven remaining entries.
            e1.b.c.h.c kind2 = e1.b.c.h.c.Factory;
            // Unlike the Single entries, each view model record is kept in a local because it is
            // also passed to y0.o.a.i.O0 right after being handed to the scope.
            e1.b.c.h.a scoreViewModelFactory = new e1.b.c.h.a<>(scoreScope, b1.t.c.u.a(ScoreViewModel.class), null, viewModelDefinition, kind2, qualifier, scoreOptions, null, null, 384);
            e1.b.c.p.b.a(scoreScope, scoreViewModelFactory, false, 2);
            // Every Factory entry follows the same order: the record goes to e1.b.c.p.b.a first
            // and to O0 second. A new view model entry should do the same to match the other six.
            y0.o.a.i.O0(scoreViewModelFactory);
            ReportSubmitViewModelDef reportSubmitViewModelDef = ReportSubmitViewModelDef.INSTANCE;
            e1.b.c.p.b submitScope = module.a;
            e1.b.c.h.d submitOptions = module.a(false, false);
            e1.b.c.h.a submitViewModelFactory = new e1.b.c.h.a<>(submitScope, b1.t.c.u.a(ReportMainViewModel.class), null, reportSubmitViewModelDef, kind2, qualifier, submitOptions, null, null, 384);
            e1.b.c.p.b.a(submitScope, submitViewModelFactory, false, 2);
            y0.o.a.i.O0(submitViewModelFactory);
            ReportResultViewModelDef reportResultViewModelDef = ReportResultViewModelDef.INSTANCE;
            e1.b.c.p.b resultScope = module.a;
            e1.b.c.h.d resultOptions = module.a(false, false);
            // LoginViewModel is paired with ReportResultViewModelDef, and SettingsViewModel below
            // with HistoryReportViewModelDef. Only these lines decide which definition serves
            // which class, so the definition names do not predict it.
            e1.b.c.h.a resultViewModelFactory = new e1.b.c.h.a<>(resultScope, b1.t.c.u.a(LoginViewModel.class), null, reportResultViewModelDef, kind2, qualifier, resultOptions, null, null, 384);
            e1.b.c.p.b.a(resultScope, resultViewModelFactory, false, 2);
            y0.o.a.i.O0(resultViewModelFactory);
            ReportFilterViewModelDef reportFilterViewModelDef = ReportFilterViewModelDef.INSTANCE;
            e1.b.c.p.b filterScope = module.a;
            e1.b.c.h.d filterOptions = module.a(false, false);
            e1.b.c.h.a filterViewModelFactory = new e1.b.c.h.a<>(filterScope, b1.t.c.u.a(HistoryViewModel.class), null, reportFilterViewModelDef, kind2, qualifier, filterOptions, null, null, 384);
            e1.b.c.p.b.a(filterScope, filterViewModelFactory, false, 2);
            y0.o.a.i.O0(filterViewModelFactory);
            HistoryReportViewModelDef historyReportViewModelDef = HistoryReportViewModelDef.INSTANCE;
            e1.b.c.p.b historyScope = module.a;
            e1.b.c.h.d historyOptions = module.a(false, false);
            e1.b.c.h.a historyViewModelFactory = new e1.b.c.h.a<>(historyScope, b1.t.c.u.a(SettingsViewModel.class), null, historyReportViewModelDef, kind2, qualifier, historyOptions, null, null, 384);
            e1.b.c.p.b.a(historyScope, historyViewModelFactory, false, 2);
            y0.o.a.i.O0(historyViewModelFactory);

            ReportDetailViewModelDef historyReportDetailViewModelDef = ReportDetailViewModelDef.INSTANCE;
            e1.b.c.p.b historyDetailScope = module.a;
            e1.b.c.h.d historyDetailOptions = module.a(false, false);
            e1.b.c.h.a historyDetailViewModelFactory = new e1.b.c.h.a<>(historyDetailScope, b1.t.c.u.a(AccountViewModel.class), null, historyReportDetailViewModelDef, kind2, qualifier, historyDetailOptions, null, null, 384);
            e1.b.c.p.b.a(historyDetailScope, historyDetailViewModelFactory, false, 2);
            y0.o.a.i.O0(historyDetailViewModelFactory);

            ReportDataSourceDef chartReportDataSourceDef = ReportDataSourceDef.INSTANCE;
            e1.b.c.p.b chartReportScope = module.a;
            e1.b.c.h.d chartReportOptions = module.a(false, false);
            // The last entry pairs FocusEvaluationReportViewModel with ReportDataSourceDef, again
            // with the Factory kind.
            e1.b.c.h.a chartReportDataSourceFactory = new e1.b.c.h.a<>(chartReportScope, b1.t.c.u.a(FocusEvaluationReportViewModel.class), null, chartReportDataSourceDef, kind2, qualifier, chartReportOptions, null, null, 384);
            e1.b.c.p.b.a(chartReportScope, chartReportDataSourceFactory, false, 2);
            y0.o.a.i.O0(chartReportDataSourceFactory);
            // Returns the shared b1.m.a value. j hands back no module data, since all of its work
            // is done on the receiver.
            return b1.m.a;
        }
    }
}
