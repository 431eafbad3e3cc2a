/*
 * Shows a student's report history as a paged list and opens the chosen record's report in a
 * nested navigation host. onViewCreated resolves the TrainingType from the arguments, observes the
 * view model's historyList and loadStatus, and only then starts the query through loadHistoryData.
 * The first history emission for a view builds the adapter, sets the content graph and opens the
 * first record. Later emissions append further pages, and loadStatus adjusts the adapter or, on
 * EMPTY, swaps the list for the empty view. The header comes from the user LiveData and
 * FocusCoinTask when studentId is -1, and from the arguments otherwise, with views looked up
 * through a per-view id cache.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import x0.s.f;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.focus.report.StartChartReportAction;
import app.focus.report.StartChartReportWithTitleAction;
import app.focus.report.StartEvaluationReportAction;
import app.focus.report.StartFocusEvaluationEntryAction;
import app.focus.report.StartHomeworkChartReportArgs;
import app.report.model.HistoryGroup;
import app.report.model.HistoryRecord;
import app.report.model.ReportStatus;
import app.report.adapter.HistoryAdapter;
import app.report.fragment.HistoryReportFragmentArgs;
import app.report.fragment.HistoryReportRefreshListener;
import app.report.fragment.HistoryReportScrollObserver;
import app.report.fragment.HistoryReportStringAction;
import report.viewmodel.EvaluationHistoryRecordListTask;
import report.viewmodel.FocusCoinTask;
import report.viewmodel.PromoteHistoryRecordListTask;
import report.viewmodel.ReportMainViewModel;
import report.viewmodel.TaskHistoryRecordListTask;
import report.viewmodel.TrainingHistoryRecordListTask;
import app.data.DataStore;
import app.data.model.User;
import app.training.api.TrainingSession;

import b1.t.c.j;
import b1.t.c.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.full.R;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class HistoryReportFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Maps view ids to views found under getView(); it is created on the first lookup and cleared
     * in onDestroyView and releaseResources, so views of a destroyed hierarchy are never handed
     * back.
     */
    public HashMap viewCache;
    /**
     * Navigation arguments, read through getArgs; the Bundle comes from ArgumentsSupplier, which
     * throws when the fragment has no arguments.
     */
    public final f args = new f<>(u.a(HistoryReportFragmentArgs.class), new ArgumentsSupplier(this));
    /**
     * Resolved on first getValue through ViewModelSupplier with this fragment as the store;
     * LazyThreadSafetyMode.NONE does no locking, so it is read only from the lifecycle and
     * observer callbacks on the main thread.
     */
    public final Lazy viewModel = i.m0(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, null, null));
    public boolean hasLoaded;
    /**
     * Set in onViewCreated from the nested host report_nav_host_fragment; onHistoryChildClick and
     * the first-emission branch both throw if it is still null.
     */
    public NavController navController;
    /**
     * Null until the first history emission of a view and again after onDestroyView; the append
     * and loadStatus paths check for null before using it.
     */
    public HistoryAdapter adapter;
    /**
     * Starts as PROMOTE and is replaced in onViewCreated by the constant whose getType matches the
     * arguments; loadHistoryData and onHistoryChildClick branch on its ordinal.
     */
    public TrainingType trainingType = TrainingType.PROMOTE;

    public final HistoryReportFragmentArgs getArgs() {
        return (HistoryReportFragmentArgs) this.args.getValue();
    }

    public final ReportMainViewModel getViewModel() {
        return (ReportMainViewModel) this.viewModel.getValue();
    }

    /**
     * Starts the history query for the current trainingType, branching on the constant's
     * declaration position: 0 passes the promote type and student id, 1 the evaluation type and
     * student id, 2 and 3 the student id alone. Nothing is returned here; the fragment reacts to
     * the view model's historyList and loadStatus.
     */
    public final void loadHistoryData() {
        switch (this.trainingType.ordinal()) {
            case 0:
                this.getViewModel().doAsyncHistoryQueryTask(new PromoteHistoryRecordListTask(this.getViewModel(), this.getArgs().getPromoteTypeInt(), this.getArgs().getStudentId(), null));
                break;
            case 1:
                this.getViewModel().doAsyncHistoryQueryTask(new EvaluationHistoryRecordListTask(this.getViewModel(), this.getArgs().getEvaluationTypeInt(), this.getArgs().getStudentId(), null));
                break;
            case 2:
                this.getViewModel().doAsyncHistoryQueryTask(new TrainingHistoryRecordListTask(this.getViewModel(), this.getArgs().getStudentId(), null));
                break;
            case 3:
                this.getViewModel().doAsyncHistoryQueryTask(new TaskHistoryRecordListTask(this.getViewModel(), this.getArgs().getStudentId(), null));
                break;
            // Any position beyond 3 throws, so a new TrainingType constant needs a branch here and
            // in onHistoryChildClick.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the navigation action for one record id and navigates in the nested host; the
     * first-emission branch calls it for the first record. Example: at position 1 with an
     * evaluation type equal to COURSE's type it navigates with StartEvaluationReportAction(id,
     * studentId); any other evaluation type uses StartFocusEvaluationEntryAction with the id only.
     */
    public final void onHistoryChildClick(String uniqueRecordId) {
        y0.l.a.g.a("onHistoryChildClick, uniqueRecordId = " + uniqueRecordId);
        NavDirections reportDirection;
        switch (this.trainingType.ordinal()) {
            case 0:
                // Homework promotions open the homework chart and other promote types the titled
                // chart; both actions carry PROMOTE's type and true.
                if (this.getArgs().getPromoteTypeInt() == PromoteType.HOMEWORK.getType()) {
                    reportDirection = new StartHomeworkChartReportArgs(uniqueRecordId, this.getArgs().getStudentId(), TrainingType.PROMOTE.getType(), true, null);
                    j.d(reportDirection, "ChartReportFragmentDirec\u2026rue\n                    )");
                } else {
                    reportDirection = new StartChartReportWithTitleAction(uniqueRecordId, this.getArgs().getStudentId(), TrainingType.PROMOTE.getType(), true, null);
                    j.d(reportDirection, "ChartReportFragmentDirec\u2026rue\n                    )");
                }
                break;
            case 1:
                if (this.getArgs().getEvaluationTypeInt() == EvaluationType.COURSE.getType()) {
                    reportDirection = new StartEvaluationReportAction(uniqueRecordId, this.getArgs().getStudentId(), null);
                    j.d(reportDirection, "CourseEvaluationReportFr\u2026udentId\n                )");
                } else {
                    reportDirection = new StartFocusEvaluationEntryAction(uniqueRecordId, null);
                    j.d(reportDirection, "FocusEvaluationReportEnt\u2026yFragment(uniqueRecordId)");
                }
                break;
            // Positions 2 and 3 share StartChartReportAction and differ only in the type passed,
            // TRAINING or TASK.
            case 2:
                reportDirection = new StartChartReportAction(uniqueRecordId, this.getArgs().getStudentId(), TrainingType.TRAINING.getType(), true, null);
                j.d(reportDirection, "ChartReportFragmentDirec\u2026.type, true\n            )");
                break;
            case 3:
                reportDirection = new StartChartReportAction(uniqueRecordId, this.getArgs().getStudentId(), TrainingType.TASK.getType(), true, null);
                j.d(reportDirection, "ChartReportFragmentDirec\u2026e, true\n                )");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // navController is assigned in onViewCreated; reaching this earlier ends in an exception
        // instead of a navigation.
        NavController navController = this.navController;
        if (navController == null) {
            j.k("navController");
            throw null;
        }

        navController.navigate(reportDirection);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        y0.l.a.g.a("HistoryReportFragment, onViewCreated");
        // The nested host is looked up before any observer is registered, so the first emission
        // can already navigate.
        this.navController = ViewUtils.findNavController(this, R.id.report_nav_host_fragment);
        TrainingType[] types = TrainingType.values();

        // Takes the first TrainingType whose getType equals the argument; all setup runs inside
        // that match and returns, so an unmatched value reaches the NoSuchElementException below
        // with nothing observed or loaded.
        for (int index = 0; index < types.length; ++index) {
            TrainingType type = types[index];
            if (type.getType() == this.getArgs().getTrainingTypeInt()) {
                this.trainingType = type;
                LiveData historyList = this.getViewModel().historyList;
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                j.d(viewLifecycleOwner, "viewLifecycleOwner");
                // Tied to the view lifecycle owner, so the observer goes away with the view; a
                // recreated view registers a new one and, with hasLoaded reset, rebuilds from the
                // value LiveData delivers to it.
                historyList.observe(viewLifecycleOwner, new Observer() {
                    @Override
                    public final void onChanged(Object value) {
                        List data = (List) value;
                        HistoryReportFragment fragment = HistoryReportFragment.this;
                        // hasLoaded is false only until the first emission for each view. The first emission
                        // builds the list and adapter; every later emission is treated as a
                        // further page and appended.
                        if (fragment.hasLoaded) {
                            HistoryAdapter historyAdapter = fragment.adapter;
                            if (historyAdapter != null) {
                                // Append the next page and notify the inserted range
                                historyAdapter.p.addAll(data);
                                // The inserted range starts where the old content ended: with 20
                                // items held and a page of 10, the size becomes 30 and
                                // positionStart is 30 - 10 = 20 with itemCount 10.
                                int positionStart = historyAdapter.p.size() - data.size();
                                int itemCount = data.size();
                                historyAdapter.a_4.e(positionStart, itemCount);
                                int addedCount = data.size();
                                List<y0.g.a.a.a.i.b> items = historyAdapter.p;
                                // Equal sizes mean the appended page is the whole content, i.e.
                                // the adapter held nothing before it.
                                if ((items != null ? items.size() : 0) == addedCount) {
                                    historyAdapter.a_4.b();
                                }
                            }
                        } else {
                            j.d(data, "it");
                            Objects.requireNonNull(fragment);
                            // Each group's items are passed with list to b1.o.e_2.a and
                            // firstHistoryRecord is taken from list, while the adapter below still
                            // receives the grouped data.
                            ArrayList list = new ArrayList<>();
                            Iterator iterator = data.iterator();
                            while (iterator.hasNext()) {
                                b1.o.e_2.a(list, ((HistoryGroup) iterator.next()).items);
                            }

                            HistoryRecord firstHistoryRecord = (HistoryRecord) b1.o.e_2.l(list);
                            // A null record leaves nothing checked and skips the automatic
                            // navigation at the end of this branch.
                            if (firstHistoryRecord != null) {
                                firstHistoryRecord.checked = true;
                            }

                            NavController navController = fragment.navController;
                            if (navController == null) {
                                j.k("navController");
                                throw null;
                            }

                            // The content graph must be set before onHistoryChildClick navigates,
                            // since a NavController cannot navigate without a graph.
                            navController.setGraph(R.xml.report_content_nav_graph, null);
                            // Set before the adapter is built, so every emission after this point
                            // takes the append branch.
                            fragment.hasLoaded = true;
                            View emptyView = (AppCompatTextView) fragment.findCachedView(R.id.empty_view);
                            j.d(emptyView, "empty_view");
                            // 8 is View.GONE and 0 is View.VISIBLE; this also undoes an earlier
                            // EMPTY status that hid the list.
                            emptyView.setVisibility(8);
                            View historyListView = (RecyclerView) fragment.findCachedView(R.id.list_history);
                            j.d(historyListView, "list_history");
                            historyListView.setVisibility(0);
                            RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.list_history);
                            j.d(recyclerView, "list_history");
                            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                            // The adapter gets the grouped data as delivered, not the list
                            // gathered above.
                            HistoryAdapter historyAdapter = new HistoryAdapter(data);
                            HistoryReportStringAction clickListener = new HistoryReportStringAction(fragment);
                            j.e(clickListener, "listener");
                            historyAdapter.setOnItemSelected(clickListener);
                            HistoryReportRefreshListener loadMoreListener = new HistoryReportRefreshListener(fragment);
                            RecyclerView loadMoreRecyclerView = (RecyclerView) fragment.findCachedView(R.id.list_history);
                            // Enable loading further pages, bound to the history list
                            historyAdapter.g = loadMoreListener;
                            historyAdapter.c = true;
                            historyAdapter.d = true;
                            historyAdapter.e = false;
                            if (historyAdapter.q == null) {
                                historyAdapter.q = loadMoreRecyclerView;
                            }
                            historyAdapter.q(0);
                            RecyclerView adapterView = (RecyclerView) fragment.findCachedView(R.id.list_history);
                            j.d(adapterView, "list_history");
                            adapterView.setAdapter(historyAdapter);
                            // Stored only now, so loadStatus values that arrive before the first
                            // emission find a null adapter and change nothing.
                            fragment.adapter = historyAdapter;
                            // hasNextPage is watched only once the adapter exists, and that
                            // observation ends with this view's lifecycle.
                            fragment.getViewModel().hasNextPage.observe(fragment.getViewLifecycleOwner(), new HistoryReportScrollObserver<>(fragment));
                            // Open the first record right away
                            if (firstHistoryRecord != null) {
                                y0.l.a.g.a("HistoryReportFragment, firstHistoryRecord = " + firstHistoryRecord);
                                fragment.onHistoryChildClick(firstHistoryRecord.uniqueRecordId);
                            }
                        }
                    }
                });
                // COMPLETE, FAIL and END change the adapter only when it exists and its u() is not
                // zero; EMPTY needs no adapter and swaps the list for empty_view.
                this.getViewModel().loadStatus.observe(this.getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        ReportStatus status = (ReportStatus) value;
                        if (status == ReportStatus.COMPLETE) {
                            HistoryAdapter historyAdapter = HistoryReportFragment.this.adapter;
                            if (historyAdapter != null && historyAdapter.u() != 0) {
                                historyAdapter.e = false;
                                historyAdapter.c = true;
                                historyAdapter.f.a = 1;
                                historyAdapter.f(historyAdapter.v());
                            }
                        } else if (status == ReportStatus.FAIL) {
                            HistoryAdapter historyAdapter = HistoryReportFragment.this.adapter;
                            if (historyAdapter != null && historyAdapter.u() != 0) {
                                historyAdapter.e = false;
                                historyAdapter.f.a = 3;
                                historyAdapter.f(historyAdapter.v());
                            }
                        } else if (status == ReportStatus.END) {
                            HistoryAdapter historyAdapter = HistoryReportFragment.this.adapter;
                            if (historyAdapter != null && historyAdapter.u() != 0) {
                                historyAdapter.e = false;
                                historyAdapter.c = false;
                                historyAdapter.f.b = true;
                                int position = historyAdapter.v();
                                historyAdapter.a_4.f(position, 1);
                            }
                        } else if (status == ReportStatus.EMPTY) {
                            // The list is hidden with GONE and empty_view shown; a later first
                            // history emission reverses both.
                            HistoryReportFragment fragment = HistoryReportFragment.this;
                            int defaultIndex = HistoryReportFragment.DEFAULT_INDEX;
                            View historyListView = (RecyclerView) fragment.findCachedView(R.id.list_history);
                            j.d(historyListView, "list_history");
                            historyListView.setVisibility(8);
                            View emptyView = (AppCompatTextView) fragment.findCachedView(R.id.empty_view);
                            j.d(emptyView, "empty_view");
                            emptyView.setVisibility(0);
                        }
                    }
                });
                // The query starts after both observers are in place, so its first result and
                // status reach this view.
                this.loadHistoryData();
                // A student id of -1 takes the header from the user LiveData in DataStore's
                // lessonCache and the coin count from FocusCoinTask; any other id uses the values
                // passed in the arguments.
                if (this.getArgs().getStudentId() == -1L) {
                    Objects.requireNonNull(this.getViewModel());
                    TrainingSession userService = DataStore.INSTANCE.lessonCache;
                    LiveData userInfo;
                    // lessonCache may be null; then no user observer is registered and name and
                    // avatar keep their layout defaults.
                    if (userService != null) {
                        userInfo = userService.getUserLiveData();
                    } else {
                        userInfo = null;
                    }
                    if (userInfo != null) {
                        userInfo.observe(this.getViewLifecycleOwner(), new Observer() {
                            @Override
                            public void onChanged(Object value) {
                                User user = (User) value;
                                // Null user values are skipped, so the header keeps whatever it
                                // last showed.
                                if (user != null) {
                                    HistoryReportFragment fragment = HistoryReportFragment.this;
                                    String name = user.name;
                                    String avatar = user.avatar;
                                    Integer gender = user.gender;
                                    int defaultIndex = HistoryReportFragment.DEFAULT_INDEX;
                                    fragment.showUserInfo(name, avatar, gender);
                                }
                            }
                        });
                    }

                    ReportMainViewModel viewModel = this.getViewModel();
                    // Writes the coin count into tv_user_attention_coin; String.valueOf on a null
                    // Integer would show the text null.
                    final class CoinCountCallback extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object value) {
                            Integer coinCount = (Integer) value;
                            TextView coinView = (AppCompatTextView) HistoryReportFragment.this.findCachedView(R.id.tv_user_attention_coin);
                            j.d(coinView, "tv_user_attention_coin");
                            coinView.setText(String.valueOf(coinCount));
                            return Unit.INSTANCE;
                        }

                        CoinCountCallback() {
                            super(1);
                        }
                    }
                    CoinCountCallback callback = new CoinCountCallback();
                    Objects.requireNonNull(viewModel);
                    j.e(callback, "callback");
                    // The coin count reaches the screen only through callback, handed to
                    // FocusCoinTask here; nothing else in this branch sets tv_user_attention_coin.
                    i.l0(x0.h.b.f.F(viewModel), null, null, new FocusCoinTask(callback, null), 3, null);
                } else {
                    // Name, avatar and coin count come straight from the arguments; no gender is
                    // known on this path, so showUserInfo gets null.
                    String studentName = this.getArgs().getStudentName();
                    j.d(studentName, "args.extraStudentName");
                    String studentAvatar = this.getArgs().getStudentAvatar();
                    j.d(studentAvatar, "args.extraStudentAvatar");
                    this.showUserInfo(studentName, studentAvatar, null);
                    AppCompatTextView coinView = (AppCompatTextView) this.findCachedView(R.id.tv_user_attention_coin);
                    j.d(coinView, "tv_user_attention_coin");
                    coinView.setText((CharSequence) String.valueOf(this.getArgs().getFocusCoin()));
                }

                return;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Sets the name text and leaves the avatar, including any gender-based choice, to
     * ViewUtils.loadAvatar; gender is null when the data comes from the arguments.
     */
    public final void showUserInfo(String name, String avatar, Integer gender) {
        AppCompatTextView nameView = (AppCompatTextView) this.findCachedView(R.id.tv_user_name);
        j.d(nameView, "tv_user_name");
        nameView.setText((CharSequence) name);
        AppCompatImageView avatarView = (AppCompatImageView) this.findCachedView(R.id.iv_user_avatar);
        j.d(avatarView, "iv_user_avatar");
        ViewUtils.loadAvatar(avatarView, avatar, gender);
    }

    @Override
    public void releaseResources() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the view with the given id under the current root, caching it by id so repeated
     * lookups skip findViewById.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A null findViewById result is stored too, but get returns null for it, so the next call
        // searches again.
        if (view == null) {
            View root = this.getView();
            // Without a root view nothing is cached and null is returned, so callers must run
            // while the view exists.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0.l.a.g.a("HistoryReportFragment, onDestroyView");
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
        // The next view builds its own list and adapter from its first emission.
        this.hasLoaded = false;
        this.adapter = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        y0.l.a.g.a("HistoryReportFragment, onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        y0.l.a.g.a("HistoryReportFragment, onPause");
    }

    /**
     * Supplies the viewModel field's value: invoke passes the stored owner and
     * ReportMainViewModel's class to i.W, and getViewModel casts the result.
     */
    public static final class ViewModelSupplier extends Lambda implements Function0 {
        public final ViewModelStoreOwner store;

        @Override
        public Object invoke() {
            return i.W(this.store, u.a(ReportMainViewModel.class), null, null);
        }

        public ViewModelSupplier(ViewModelStoreOwner owner, e1.b.c.n.a qualifier, Function0 parameters) {
            super(0);
            this.store = owner;
        }
    }

    /**
     * Supplies the fragment's argument Bundle to args, throwing IllegalStateException when
     * getArguments returns null, so getArgs fails before navigation arguments are attached.
     */
    public static final class ArgumentsSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            Bundle arguments = this.fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            } else {
                return arguments;
            }
        }

        public ArgumentsSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
