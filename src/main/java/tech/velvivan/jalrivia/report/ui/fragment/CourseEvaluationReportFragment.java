/*
 * Shows one course evaluation. The serial number and student id from the navigation arguments are
 * published as the view model's summary. The published card list then becomes tabs, and the
 * current card becomes a navigation to a chart or radar report. Data moves through three
 * HistoryViewModel fields: summary holds the request, items holds every card, and item holds the
 * current card, which a tab tap sets. The item observer navigates with the NavController found in
 * onViewCreated and keeps the tab selection in step with the current card. Looked-up views are
 * cached by id until the view is destroyed.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import app.base.ViewUtils;
import app.focus.report.ReportActionEvaluationcardToChartreportArgs;
import app.focus.report.ReportActionEvaluationcardToRadarreportArgs;
import report.ui.base.BaseReportFragment;
import app.report.model.ChartRecordModel;
import app.report.model.FocusRecordModel;
import app.report.model.RadarRecordModel;
import app.report.adapter.CardTabsAdapter;
import app.report.fragment.CourseEvaluationReportFragmentArgs;
import report.viewmodel.HistoryViewModel;

import kotlin.Lazy;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.full.R;

import x0.n.e0;
import x0.n.f0;
import x0.s.n;

import y0.o.a.i;

public final class CourseEvaluationReportFragment extends BaseReportFragment {
    /**
     * Arguments come from the fragment's Bundle through NavArgsProvider, which throws when the
     * fragment has none.
     */
    public final x0.s.f navArgs = new x0.s.f<>(u.a(CourseEvaluationReportFragmentArgs.class), new NavArgsProvider(this));
    /**
     * Read through getValue in getViewModel; the value comes from CourseViewModelProvider.
     */
    public final Lazy viewModel$delegate = i.m0(b1.d.NONE, new CourseViewModelProvider(this, null, null));
    /**
     * Assigned in onViewCreated before any observer is registered, because the item observer needs
     * it to navigate.
     */
    public NavController navController;
    /**
     * View lookups keyed by view id; created on the first findCachedView call and emptied when the
     * view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views of the destroyed hierarchy, so a recreated view is looked
        // up afresh instead of returning stale references.
        releaseResources();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        y0.l.a.g.a("CourseEvaluationReportFragment, onViewCreated");
        HistoryViewModel viewModel = getViewModel();
        // All three fields are reset before the observers are attached. The observers below
        // therefore first receive null, which they skip, instead of cards left from an earlier
        // evaluation.
        viewModel.items.setValue(null);
        viewModel.item.setValue(null);
        viewModel.summary.setValue(null);
        androidx.lifecycle.MutableLiveData summary = getViewModel().summary;
        String evaluationSerialNo = ((CourseEvaluationReportFragmentArgs) this.navArgs.getValue()).getExtraEvaluationSerialNo();
        // A missing serial becomes an empty string, so the summary pair never holds null in its
        // first slot; CardObserver casts that slot to String.
        if (evaluationSerialNo == null) {
            evaluationSerialNo = "";
        }
        summary.setValue(new kotlin.Pair<>(evaluationSerialNo, ((CourseEvaluationReportFragmentArgs) this.navArgs.getValue()).getExtraStudentId()));
        this.navController = ViewUtils.findNavController(this, R.id.evaluation_nav_host_fragment);
        LiveData items = getViewModel().items;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        items.observe(viewLifecycleOwner, new f0() {
            @Override // x0.n.f0
            public final void a(Object o) {
                List<FocusRecordModel> list = (List) o;
                // Only selected cards become tabs. For cards [A selected, B not, C selected] the
                // tabs are A and C, and tab positions index this filtered list, not items.
                if (list != null) {
                    Iterable iterable = list;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (((FocusRecordModel) obj).selected) {
                            arrayList.add(obj);
                        }
                    }

                    // Selecting a tab publishes the card at that position as the current item.
                    final class TabClickCallback extends k implements l {
                        @Override
                        public Object j(Object obj) {
                            // index is a tab position among selected cards: with tabs A and C,
                            // index 1 publishes C as item, and the item observer below acts on it.
                            int index = ((Number) obj).intValue();
                            List<FocusRecordModel> models = arrayList;
                            if (models != null) {
                                FocusRecordModel focusRecordModel = models.get(index);
                                if (focusRecordModel != null) {
                                    CourseEvaluationReportFragment.this.getViewModel().item.setValue(focusRecordModel);
                                }
                            }
                            return m.a;
                        }

                        public TabClickCallback() {
                            super(1);
                        }
                    }

                    ((DataTabLayout) CourseEvaluationReportFragment.this.findCachedView(R.id.data_tab_evaluation)).setAdapter(new CardTabsAdapter(CourseEvaluationReportFragment.this.requireContext(), arrayList, new TabClickCallback()));
                }
            }
        });
        LiveData item = getViewModel().item;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        j.d(viewLifecycleOwner2, "viewLifecycleOwner");
        item.observe(viewLifecycleOwner2, new f0() {
            @Override // x0.n.f0
            public final void a(Object o) {
                FocusRecordModel focusRecordModel = (FocusRecordModel) o;
                if (focusRecordModel != null) {
                    DataTabLayout dataTabLayout = (DataTabLayout) CourseEvaluationReportFragment.this.findCachedView(R.id.data_tab_evaluation);
                    j.d(dataTabLayout, "data_tab_evaluation");
                    // 0 is View.VISIBLE, so the tab strip appears once any card becomes current.
                    dataTabLayout.setVisibility(0);
                    // An unselected card causes no navigation, no loading change and no tab
                    // selection.
                    if (focusRecordModel.selected) {
                        CourseEvaluationReportFragment.this.getViewModel().loading.setValue(Boolean.FALSE);
                        CourseEvaluationReportFragment courseEvaluationReportFragment = CourseEvaluationReportFragment.this;
                        Objects.requireNonNull(courseEvaluationReportFragment);
                        y0.l.a.g.a("CourseEvaluationReportFragment, navigationToDestinationReport, cardModel = " + focusRecordModel);
                        // cardType 0 opens the chart report with chartRecord, and 1 or 2 open the
                        // radar report with analysisSummary. Any other type, or a missing record,
                        // leaves navDirections null, so nothing is navigated, but the tab is still
                        // selected below.
                        int i = focusRecordModel.cardType;
                        n navDirections;
                        if (i != 0) {
                            if (i == 1 || i == 2) {
                                RadarRecordModel radarRecordModel = focusRecordModel.analysisSummary;
                                if (radarRecordModel != null) {
                                    navDirections = new ReportActionEvaluationcardToRadarreportArgs(radarRecordModel, null);
                                } else {
                                    navDirections = null;
                                }
                            } else {
                                navDirections = null;
                            }
                        } else {
                            ChartRecordModel chartRecordModel = focusRecordModel.chartRecord;
                            if (chartRecordModel != null) {
                                navDirections = new ReportActionEvaluationcardToChartreportArgs(chartRecordModel, null);
                            } else {
                                navDirections = null;
                            }
                        }
                        if (navDirections != null) {
                            // navController is assigned in onViewCreated before this observer is
                            // registered.
                            NavController navController = courseEvaluationReportFragment.navController;
                            if (navController == null) {
                                j.k("navController");
                                throw null;
                            }
                            navController.navigate(navDirections);
                        }
                        // indexOf searches only the selected cards, matching the tabs, and gives -1
                        // when the card is not among them.
                        List<FocusRecordModel> models = CourseEvaluationReportFragment.this.getViewModel().items.getValue();
                        // The list is rebuilt from the current items value, not taken from the
                        // list the tabs were built from, so it follows the latest items.
                        if (models != null) {
                            ArrayList<FocusRecordModel> selectedModels = new ArrayList<>();
                            for (FocusRecordModel model : models) {
                                if (model.selected) {
                                    selectedModels.add(model);
                                }
                            }
                            int indexOf = selectedModels.indexOf(focusRecordModel);
                            ((DataTabLayout) CourseEvaluationReportFragment.this.findCachedView(R.id.data_tab_evaluation)).selectTab(indexOf);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        // viewCache stays null until findCachedView is first called.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_course_evaluation_report;
    }

    @Override
    public HistoryViewModel getViewModel() {
        // The cast is needed because the lazy delegate holds an untyped value.
        return (HistoryViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Returns null when the fragment has no view. Otherwise the first lookup for an id calls
     * findViewById and stores the result, and later calls return the stored view. An id that is
     * not found is stored as null, which the next call treats as a miss and looks up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        y0.l.a.g.a("CourseEvaluationReportFragment, onResume");
    }
}
