/*
 * Shows one chart report. When the view is created, it watches the ScoreViewModel's loading flag
 * and result, then picks at most one load request from the navigation args. Results reach the
 * screen through ChartRecordObserver, which posts them to focus_chart_wrapper. The args come from
 * navArgsLazy, backed by ChartReportArgsLazy; the view model comes from ChartReportViewModelLazy;
 * the training type comes from an enum index in the args. Found views are kept in viewCache, which
 * is cleared when the view is destroyed.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import com.alibaba.android.arouter.facade.annotation.Route;

import report.ui.base.BaseReportFragment;
import app.report.model.ChartRecordModel;
import app.report.fragment.ChartReportFragmentArgs;
import report.viewmodel.ChartRecordLoadTask;
import report.viewmodel.ClassHomeworkReportLoadTask;
import report.viewmodel.ClassPromoteReportLoadTask;
import report.viewmodel.HomeworkReportLoadTask;
import report.viewmodel.ScoreViewModel;

import java.util.HashMap;
import java.util.Objects;

import tech.velvivan.base.widget.FocusLoadingView;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.FocusChartWrapper;

import x0.n.f0;

import y0.l.a.g;
import y0.o.a.i;

@Route(path = "/report/chart_report")
public final class ChartReportFragment extends BaseReportFragment {

    public final x0.s.f navArgsLazy = new x0.s.f(u.a(ChartReportFragmentArgs.class),
        new ChartReportArgsLazy(this));

    public final ChartReportFragmentArgs getArgs() {
        return (ChartReportFragmentArgs) navArgsLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        g.a("ChartReportFragment, onViewCreated");
        // Both observers are bound to the view lifecycle owner, so they stop with the view and
        // fresh ones are added on the next onViewCreated instead of piling up on the fragment.
        LiveData<Boolean> loading = getViewModel().loading;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        loading.observe(viewLifecycleOwner, new f0<Boolean>() {
            @Override
            public final void a(Boolean it) {
                FocusLoadingView focus_loading = (FocusLoadingView) ChartReportFragment.this.findCachedView(
                    R.id.focus_loading);
                j.d(focus_loading, "focus_loading");
                j.d(it, "loading");
                // 0 and 8 are View.VISIBLE and View.GONE, so the loading view takes no space while
                // nothing is loading.
                focus_loading.setVisibility(it ? 0 : 8);
            }
        });
        LiveData<ChartRecordModel> result = getViewModel().result;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        j.d(viewLifecycleOwner2, "viewLifecycleOwner");
        result.observe(viewLifecycleOwner2, new ChartRecordObserver(this));
        // With class data only, a homework day loads the class homework report; without a day, a
        // chart record id loads the class promote report. Otherwise, a homework day loads the
        // student's homework report. With no day, a passed chart record is drawn at once, and a
        // chart record id loads that record for the student and training type.
        if (getArgs().isExtraClassDataOnly()) {
            String homeworkDay = getArgs().getExtraHomeworkDay();
            boolean z = false;
            // A null day, or one for which b1.y.f.l returns true, counts as having no homework
            // day.
            if (homeworkDay == null || b1.y.f.l(homeworkDay)) {
                z = true;
            }
            if (!z) {
                ScoreViewModel viewModel = getViewModel();
                String extraHomeworkDay = getArgs().getExtraHomeworkDay();
                // The day cannot be null here, because the check above already ruled out null.
                if (extraHomeworkDay == null) {
                    extraHomeworkDay = "";
                }
                Objects.requireNonNull(viewModel);
                j.e(extraHomeworkDay, "homeworkDay");
                g.a("ChartReportViewModel, getClassHomeworkReportData homeworkDay = " + extraHomeworkDay);
                i.l0(x0.h.b.f.F(viewModel), null, null,
                    new ClassHomeworkReportLoadTask(viewModel, extraHomeworkDay, null), 3, null);
            } else {
                String extraChartRecordId = getArgs().getExtraChartRecordId();
                // With class data only, no day and no record id, nothing is requested.
                if (extraChartRecordId != null) {
                    ScoreViewModel viewModel2 = getViewModel();
                    j.d(extraChartRecordId, "it");
                    Objects.requireNonNull(viewModel2);
                    j.e(extraChartRecordId, "courseId");
                    // The record id goes to ClassPromoteReportLoadTask as the course id, and no
                    // student id is sent.
                    g.a("ChartReportViewModel, getClassPromoteReportData courseId = " + extraChartRecordId + " ");
                    i.l0(x0.h.b.f.F(viewModel2), null, null,
                        new ClassPromoteReportLoadTask(viewModel2, extraChartRecordId, null), 3, null);
                }
            }
        } else {
            String homeworkDay = getArgs().getExtraHomeworkDay();
            boolean z = false;
            if (homeworkDay == null || b1.y.f.l(homeworkDay)) {
                z = true;
            }
            if (!z) {
                ScoreViewModel viewModel3 = getViewModel();
                long extraStudentId = getArgs().getExtraStudentId();
                String extraHomeworkDay2 = getArgs().getExtraHomeworkDay();
                if (extraHomeworkDay2 == null) {
                    extraHomeworkDay2 = "";
                }
                Objects.requireNonNull(viewModel3);
                j.e(extraHomeworkDay2, "homeworkDay");
                g.a("ChartReportViewModel, getHomeworkReportData homeworkDay = " + extraHomeworkDay2);
                i.l0(x0.h.b.f.F(viewModel3), null, null,
                    new HomeworkReportLoadTask(viewModel3, extraStudentId, extraHomeworkDay2, null), 3, null);
            } else {
                Parcelable extraChartRecord = getArgs().getExtraChartRecord();
                // A chart record passed in through the args is drawn straight away, without
                // waiting for a load. A parcelable of another type is ignored. In this branch
                // class-data-only is false, so analysis is enabled.
                if (extraChartRecord != null && (extraChartRecord instanceof ChartRecordModel)) {
                    ((FocusChartWrapper) findCachedView(R.id.focus_chart_wrapper)).setAnalysisEnable(
                        !getArgs().isExtraClassDataOnly());
                    ((FocusChartWrapper) findCachedView(R.id.focus_chart_wrapper)).setChartRecordData(
                        (ChartRecordModel) extraChartRecord);
                }
                String extraChartRecordId2 = getArgs().getExtraChartRecordId();
                // For example, record id "r7", student id 42 and training type index 1 send
                // ChartRecordLoadTask the second TrainingType constant, 42 and "r7".
                if (extraChartRecordId2 != null) {
                    ScoreViewModel viewModel4 = getViewModel();
                    long extraStudentId2 = getArgs().getExtraStudentId();
                    j.d(extraChartRecordId2, "chartRecordId");
                    // This value is supplied by TrainingTypeLazy, which indexes TrainingType by
                    // the args' extra; an index outside the enum throws
                    // ArrayIndexOutOfBoundsException.
                    TrainingType trainingType = (TrainingType) trainingTypeLazy.getValue();
                    Objects.requireNonNull(viewModel4);
                    j.e(extraChartRecordId2, "chartRecordId");
                    j.e(trainingType, "trainingType");
                    g.a("ChartReportViewModel, getChartRecord studentId = " + extraStudentId2 + ", chartRecordId = "
                        + extraChartRecordId2 + ", trainingType = " + trainingType);
                    i.l0(x0.h.b.f.F(viewModel4), null, null,
                        new ChartRecordLoadTask(viewModel4, trainingType, extraStudentId2, extraChartRecordId2, null),
                        3, null);
                }
            }
        }
    }

    @Override
    public ScoreViewModel getViewModel() {
        // Returns the ScoreViewModel held by viewModelLazy, which ChartReportViewModelLazy builds
        // with this fragment as owner.
        return (ScoreViewModel) viewModelLazy.getValue();
    }

    public final Lazy viewModelLazy =
        i.m0(b1.d.NONE, new ChartReportViewModelLazy(this, null, null));

    public final Lazy trainingTypeLazy;

    public ChartReportFragment() {
        // Maps the training type extra to a TrainingType by position; for example, extra 0 gives
        // the first constant. It reads getArgs, so the fragment's arguments must already be set
        // when it runs.
        final class TrainingTypeLazy extends k implements b1.t.b.a {
            @Override
            public Object a() {
                return TrainingType.values()[getArgs().getExtraTrainingType()];
            }

            public TrainingTypeLazy() {
                super(0);
            }
        }
        trainingTypeLazy = i.n0(new TrainingTypeLazy());
    }

    @Override public void releaseResources() {
        // Clearing the cache drops the views of the destroyed hierarchy, so findCachedView does
        // not return stale views after a new view is created.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override public int getLayoutId() {
        return R.layout.report_fragment_chart;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        g.a("ChartReportFragment, onDestroyView");
        releaseResources();
    }

    @Override public void onPause() {
        super.onPause();
        g.a("ChartReportFragment, onPause");
    }

    @Override public void onResume() {
        super.onResume();
        g.a("ChartReportFragment, onResume");
    }

    public HashMap viewCache;

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById;
        View view2 = getView();
        // Before the view exists, or after it is gone, getView returns null. The method then
        // returns null and caches nothing, so a later call looks the view up again.
        if (view2 == null) {
            findViewById = null;
        } else {
            findViewById = view2.findViewById(i);
            viewCache.put(i, findViewById);
        }
        return findViewById;
    }

    public static final int DEFAULT_INDEX = 0;

}
