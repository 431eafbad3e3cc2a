/*
 * Runs the report home screen. A nested NavController on report_nav_host_fragment shows history
 * reports. When a student cache exists in DataStore, each training type it emits rebuilds the main
 * tab adapter, and the adapter's callback either navigates, watches evaluation types, or shows the
 * sub tab and loads promote types. HistoryViewModel's loading flag shows or hides the sub tab.
 * When TTS is off, a ReportMainCourseChecker is started with an action that shows an upload
 * dialog. On view destruction the cached student holder is deactivated and its training and
 * evaluation types are passed PROMOTE and FOCUS.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import kotlin.Lazy;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.data.DataStore;
import app.training.api.TrainingStateHolder;
import app.focus.report.StartHistoryReportFragmentArgs;
import app.report.adapter.TrainingTypeTabsAdapter;
import app.report.fragment.CourseGroupObserver;
import app.report.fragment.EvaluationTypeObserver;
import app.report.fragment.ReportMainFragmentArgs;
import app.report.fragment.ShowUploadDialogAction;
import report.viewmodel.HistoryViewModel;
import report.viewmodel.PromoteTypeListTask;
import report.viewmodel.ReportMainCourseChecker;
import report.viewmodel.ReportMainViewModel;

import java.util.HashMap;
import java.util.Objects;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

import y0.o.a.i;

public final class ReportMainFragment extends BaseFragment
{
    /**
     * getValue() yields ReportMainFragmentArgs, read through getArgs() for the student id, name,
     * avatar and focus coin.
     */
    public final x0.s.f args$delegate = new x0.s.f(u.a(ReportMainFragmentArgs.class), new ReportMainFragmentArgsProvider(this));
    public HashMap viewCache;
    /**
     * Assigned in onViewCreated; navigateToHistoryReport throws when it is still null.
     */
    public NavController navController;
    /**
     * Each Lazy's getValue() gives the view model from its provider, which receives this fragment.
     */
    public final Lazy reportViewModel$delegate;
    public final Lazy historyViewModel$delegate;
    /**
     * Index copied into local tabIndex variables in both tab-callback branches.
     */
    public static final int defaultTabIndex = 0;

    /**
     * Both view model delegates are created here with providers for this fragment; no view model
     * is requested until getValue() is called.
     */
    public ReportMainFragment() {
        this.reportViewModel$delegate = i.m0(b1.d.NONE, new ReportMainFragmentReportViewModelProvider(this, null,
                null));
        this.historyViewModel$delegate = i.m0(b1.d.NONE, new ReportMainFragmentHistoryViewModelProvider(this, null,
                null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_main;
    }

    /**
     * Returns the cached view for the id or looks it up under getView(); null when no view exists,
     * and a cached null is looked up again.
     */
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0.l.a.g.a("ReportMainFragment, onDestroyView");
        // The holder is the shared cache in DataStore. Marking it inactive and passing PROMOTE and
        // FOCUS to its live data through k() leaves those two types for the next screen that reads
        // them.
        TrainingStateHolder trainingStateHolder = DataStore.INSTANCE.studentCache;
        if(trainingStateHolder != null) {
            trainingStateHolder.setActive(false);
            trainingStateHolder.getTrainingTypeLiveData().k(TrainingType.PROMOTE);
            trainingStateHolder.getEvaluationTypeLiveData().k(EvaluationType.FOCUS);
        }

        // Clearing after super and the holder reset drops all views of the destroyed hierarchy
        // from the cache.
        this.releaseResources();
    }

    @Override
    public void releaseResources() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        y0.l.a.g.a("ReportMainFragment, onViewCreated");
        // Must run before setGraph and before any tab selection, because navigateToHistoryReport
        // reads this controller.
        this.navController = ViewUtils.findNavController(this, R.id.report_nav_host_fragment);
        this.navController.setGraph(R.xml.report_history_nav_graph, null);

        // Without a student cache, no training type observer is registered, and the main tab never
        // gets an adapter.
        TrainingStateHolder trainingStateHolder = DataStore.INSTANCE.studentCache;
        if(trainingStateHolder != null) {
            LiveData trainingTypeData = trainingStateHolder.getTrainingTypeLiveData();
            if(trainingTypeData != null) {
                androidx.lifecycle.LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                j.d(lifecycleOwner, "viewLifecycleOwner");
                // Each emitted training type builds a fresh TrainingTypeSelectedCallback and
                // TrainingTypeTabsAdapter for the main tab.
                trainingTypeData.observe(lifecycleOwner, new f0() {
                    @Override
                    public final void a(Object value) {
                        DataTabLayout mainTab = (DataTabLayout) findViewCached(R.id.data_tab_report_main);
                        Context context = requireContext();
                        j.d(context, "requireContext()");
                        j.d(value, "it");
                        // Tab selection handler; the untyped j(Object) casts to TrainingType and
                        // forwards to the typed j, returning m.a.
                        final class TrainingTypeSelectedCallback extends k
                                implements l
                        {
                            @Override
                            public Object j(Object trainingType) {
                                this.j((TrainingType)trainingType);
                                return m.a;
                            }

                            public final void j(TrainingType trainingType) {
                                DataStore dataStore = DataStore.INSTANCE;
                                j.e(trainingType, "trainingType");
                                // Branches on the enum's ordinal: 0 shows the promote sub tab, 1
                                // watches evaluation types, and any other value goes straight to
                                // the history report.
                                int ordinal = trainingType.ordinal();
                                if(ordinal != 0) {
                                    if(ordinal != 1) {
                                        // Mask 6 sets bits 2 and 4, so the 0, 0 passed here reach
                                        // the directions as 0, 0 whatever they were; the sub tab
                                        // is then hidden with GONE (8).
                                        navigateToHistoryReport(ReportMainFragment.this, trainingType.getType(), 0, 0,
                                                6);
                                        DataTabLayout dataTabLayout = (DataTabLayout)ReportMainFragment.this.findViewCached(R.id.data_tab_report_sub);
                                        j.d(dataTabLayout, "data_tab_report_sub");
                                        dataTabLayout.setVisibility(8);
                                    } else {
                                        ReportMainFragment fragment = ReportMainFragment.this;
                                        int tabIndex = ReportMainFragment.defaultTabIndex;
                                        Objects.requireNonNull(fragment);
                                        TrainingStateHolder holder = dataStore.studentCache;
                                        if(holder != null) {
                                            LiveData evaluationTypeData = holder.getEvaluationTypeLiveData();
                                            if(evaluationTypeData != null) {
                                                androidx.lifecycle.LifecycleOwner evaluationOwner = fragment.getViewLifecycleOwner();
                                                j.d(evaluationOwner, "viewLifecycleOwner");
                                                // removeObservers on this owner first, so repeated
                                                // selections of this tab do not stack one
                                                // EvaluationTypeObserver per selection.
                                                evaluationTypeData.removeObservers(evaluationOwner);
                                                evaluationTypeData.observe(evaluationOwner, new EvaluationTypeObserver<>(fragment));
                                            }
                                        }
                                    }
                                } else {
                                    ReportMainFragment fragment = ReportMainFragment.this;
                                    int tabIndex = ReportMainFragment.defaultTabIndex;
                                    // Checks that the fragment is non-null before its views and
                                    // view model are used.
                                    Objects.requireNonNull(fragment);
                                    y0.l.a.g.a("ReportMainFragment, inflatePromoteSubTab");
                                    DataTabLayout subTab = (DataTabLayout)fragment.findViewCached(R.id.data_tab_report_sub);
                                    j.d(subTab, "data_tab_report_sub");
                                    // 0 is View.VISIBLE, so the sub tab shows for this branch.
                                    subTab.setVisibility(0);
                                    TrainingStateHolder holder = dataStore.studentCache;
                                    // With no student cache the flag defaults to false before it
                                    // is given to CourseGroupObserver.
                                    boolean promoteFlag = holder != null ? holder.getPromoteFlag() : false;
                                    LiveData courseGroups = fragment.getReportViewModel().getPromoteTypes();
                                    androidx.lifecycle.LifecycleOwner promoteOwner = fragment.getViewLifecycleOwner();
                                    j.d(promoteOwner, "viewLifecycleOwner");
                                    // Earlier CourseGroupObservers for this owner are removed so
                                    // each selection leaves a single observer on the promote
                                    // types.
                                    courseGroups.removeObservers(promoteOwner);
                                    courseGroups.observe(promoteOwner, new CourseGroupObserver<>(fragment, promoteFlag));
                                    ReportMainViewModel reportViewModel = fragment.getReportViewModel();
                                    // The observer is registered before the PromoteTypeListTask is
                                    // handed to i.l0, so it is already in place when the task
                                    // runs.
                                    i.l0(x0.h.b.f.F(reportViewModel), null, null, new PromoteTypeListTask(reportViewModel, null), 3, null);
                                }

                            }

                            TrainingTypeSelectedCallback() {
                                super(1);
                            }
                        }

                        // The adapter receives the emitted type as the current selection and the
                        // callback to run when a tab is chosen.
                        mainTab.setAdapter(new TrainingTypeTabsAdapter(context, (TrainingType)value, new TrainingTypeSelectedCallback()));
                    }
                });
            }
        }

        // The sub tab shares this loading-driven visibility with the tab callback, so whichever of
        // the two last set it decides whether it shows.
        LiveData loadingData = ((HistoryViewModel)this.historyViewModel$delegate.getValue()).loading;
        androidx.lifecycle.LifecycleOwner loadingOwner = this.getViewLifecycleOwner();
        j.d(loadingOwner, "viewLifecycleOwner");
        loadingData.observe(loadingOwner, new f0() {
            @Override
            public final void a(Object value) {
                DataTabLayout subTab = (DataTabLayout)findViewCached(R.id.data_tab_report_sub);
                j.d(subTab, "data_tab_report_sub");
                Boolean loading = (Boolean)value;
                j.d(loading, "it");
                short customVisibility;
                if(loading.booleanValue()) {
                    customVisibility = 0;
                } else {
                    customVisibility = 8;
                }

                // Visible (0) while loading is true and gone (8) otherwise.
                subTab.setVisibility(customVisibility);
            }
        });
        // The course check and upload dialog action run only when isTtsEnabled() is false.
        if(!this.isTtsEnabled()) {
            ReportMainViewModel reportViewModel = this.getReportViewModel();
            ShowUploadDialogAction uploadAction = new ShowUploadDialogAction(this);
            Objects.requireNonNull(reportViewModel);
            j.e(uploadAction, "callback");
            i.l0(x0.h.b.f.F(reportViewModel), null, null, new ReportMainCourseChecker(uploadAction, null), 3, null);
        }

    }

    /**
     * Reads the fragment's navigation arguments through args$delegate; fails with
     * IllegalStateException when none were set.
     */
    public final ReportMainFragmentArgs getArgs() {
        return (ReportMainFragmentArgs)this.args$delegate.getValue();
    }

    public final ReportMainViewModel getReportViewModel() {
        return (ReportMainViewModel)this.reportViewModel$delegate.getValue();
    }

    /**
     * Builds StartHistoryReportFragmentArgs from the student fields in this fragment's arguments
     * plus the given types, then navigates with navController. It is usable only after
     * onViewCreated has assigned the controller.
     */
    public static void navigateToHistoryReport(ReportMainFragment fragment, int trainingType, int evaluationType, int promoteType, int mask) {
        // mask bits 2 and 4 reset the evaluation and promote types to 0
        if((mask & 2) != 0) {
            evaluationType = 0;
        }

        if((mask & 4) != 0) {
            promoteType = 0;
        }

        Objects.requireNonNull(fragment);
        y0.l.a.g.a("ReportMainFragment, navigateToHistoryReport");
        long studentId = fragment.getArgs().getExtraStudentId();
        String studentName = fragment.getArgs().getExtraStudentName();
        String extraStudentAvatar = fragment.getArgs().getExtraStudentAvatar();
        int extraFocusCoin = fragment.getArgs().getExtraFocusCoin();
        // The student id, name, avatar and focus coin come from ReportMainFragmentArgs; the final
        // argument is passed as null.
        StartHistoryReportFragmentArgs directions = new StartHistoryReportFragmentArgs(studentId, trainingType, evaluationType, promoteType, studentName, extraStudentAvatar, extraFocusCoin, null);
        NavController controller = fragment.navController;
        // A null controller means onViewCreated has not run, and the else branch ends by throwing.
        if(controller != null) {
            controller.navigate(directions);
        } else {
            j.k("navController");
            throw null;
        }
    }
}
