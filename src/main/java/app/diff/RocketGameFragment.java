/*
 * Runs a group focus game screen. A grid lists each student, and while the game is running every
 * LiveData update adds each student's focus to a running total, shows the top three totals, sets
 * the background rocket's speed from the average focus of the filtered top list, and diffs that
 * list against the previous one to move badges. startGame, pauseGame and resumeGame toggle
 * isGameRunning, which gates the scoring. finishGame stops observing and shows a leaderboard built
 * from the same totals. View lookups go through a per-view cache that is cleared when the view is
 * destroyed.
 */
package app.diff;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import e.a.b.a.rocket.dialog.StartGameDialog;
import e.a.b.a.rocket.group.GroupStudentsAdapter;
import e.a.b.a.rocket.group.StudentDiffCallback;
import e.a.b.a.rocket.level.speed.SpeedLevel;
import app.rocket.widget.StudentBadgeView;
import course.dialog.feedback.LeaderboardDialog;
import app.data.model.StudentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketGameSurfaceView;
import tech.velvivan.jalrivia.full.R;

import unnamed.ItemComparator;

public final class RocketGameFragment extends BaseRocketFragment {
    /**
     * Maps view ids to found views; created on first lookup and cleared in releaseResources so no
     * view from a destroyed layout is handed back.
     */
    public HashMap viewCache;
    public Observer<List<StudentData>> groupStudentDataObserver;
    /**
     * Assigned in onViewCreated; the observer reads it and fails with an uninitialized-property
     * error if it is still null.
     */
    public GroupStudentsAdapter groupStudentsListAdapter;

    /**
     * Top list from the previous running update, used as the old list in the next diff. Because it
     * starts empty, the first diff sees every student as an insertion.
     */
    public List<StudentData> lastTops = (List) EmptyList.INSTANCE;

    /**
     * Running focus total per student sn. Entries are only added or grown in this class, never
     * removed or reset.
     */
    public final Map<String, FocusSumData> focusSums = new HashMap();

    /**
     * Only checked for emptiness here: while it is empty, each update posts a FireLayoutRunnable.
     */
    public final Map<String, int[]> studentPositions = new LinkedHashMap();

    /**
     * Badge views keyed by sn; updates for students with no entry are skipped.
     */
    public final Map<String, StudentBadgeView> studentViews = new LinkedHashMap();

    public androidx.constraintlayout.widget.ConstraintSet constraintSet;
    public int height;
    public int originX;
    public int originY;
    public int stepWidth;
    /**
     * Gates scoring in the observer: only while true are totals, rank labels, speed and badge
     * positions updated.
     */
    public boolean isGameRunning;
    public static final int DEFAULT_RANK;

    @Override
    public int getLayoutId() {
        return R.layout.course_fragment_rocket_group_game;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list_students = (RecyclerView) this.findCachedView(R.id.list_students);
        Intrinsics.checkNotNullExpressionValue(list_students, "list_students");
        // Seventeen columns per row; fixed size lets RecyclerView skip re-measuring itself when
        // only the adapter content changes.
        list_students.setLayoutManager(new GridLayoutManager(this.requireContext(), 17));
        ((RecyclerView) this.findCachedView(R.id.list_students)).setHasFixedSize(true);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.groupStudentsListAdapter = new GroupStudentsAdapter(context);
        RecyclerView studentsList = (RecyclerView) this.findCachedView(R.id.list_students);
        Intrinsics.checkNotNullExpressionValue(studentsList, "list_students");
        GroupStudentsAdapter adapter = this.groupStudentsListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupStudentsListAdapter");
        }

        studentsList.setAdapter(adapter);
        // Each list emitted by the LiveData first refreshes the grid and badge data, then does
        // scoring work only if the game is running.
        this.groupStudentDataObserver = new Observer<List<StudentData>>() {
            @Override
            public void onChanged(List<StudentData> it) {
                GroupStudentsAdapter listAdapter = RocketGameFragment.this.groupStudentsListAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupStudentsListAdapter");
                }
                List<StudentData> oldData = listAdapter.students;
                // The new list is installed before dispatching, so the adapter's count and binds
                // already read the new data when the diff notifies it; detectMoves is on, so
                // reordered students are reported as moves.
                listAdapter.students = it;
                DiffUtil.calculateDiff(new StudentDiffCallback(oldData, it), true)
                        .dispatchUpdatesTo(new AdapterListUpdateCallback(listAdapter));

                for (StudentData studentData : it) {
                    StudentBadgeView studentBadgeView = RocketGameFragment.this.studentViews.get(studentData.sn);
                    if (studentBadgeView != null) {
                        studentBadgeView.setStudentData(studentData);
                    }
                }

                if (RocketGameFragment.this.isGameRunning) {
                    SpeedLevel nextSpeedLevel = SpeedLevel.SLOW;

                    for (StudentData student : it) {
                        FocusSumData lastFocus = RocketGameFragment.this.focusSums.get(student.sn);
                        int currentFocus = student.focusValue != null ? student.focusValue : 0;
                        FocusSumData newFocus;

                        // A total keeps the name from its first entry, so later name changes never
                        // reach the rank labels. A null focus adds 0; for example, a total of 120
                        // with a focus of 35 becomes 155.
                        if (lastFocus != null) {
                            newFocus = new FocusSumData(lastFocus.name, lastFocus.sum + currentFocus);
                        } else {
                            newFocus = new FocusSumData(student.name, currentFocus);
                        }

                        RocketGameFragment.this.focusSums.put(student.sn, newFocus);
                    }

                    List<Pair<String, FocusSumData>> topThree = RocketGameFragment.this.getTopThreeSums();

                    // Labels are filled by rank index from topThree. With only two totals, the
                    // third label is hidden with INVISIBLE, which keeps its space in the layout;
                    // the default branch is unreachable because rank stays below 3.
                    for (int rank = 0; rank < 3; ++rank) {
                        TextView rankView;
                        switch (rank) {
                            case 0:
                                rankView = (AppCompatTextView) RocketGameFragment.this.findCachedView(R.id.text_rank_first);
                                Intrinsics.checkNotNullExpressionValue(rankView, "text_rank_first");
                                break;
                            case 1:
                                rankView = (AppCompatTextView) RocketGameFragment.this.findCachedView(R.id.text_rank_second);
                                Intrinsics.checkNotNullExpressionValue(rankView, "text_rank_second");
                                break;
                            case 2:
                                rankView = (AppCompatTextView) RocketGameFragment.this.findCachedView(R.id.text_rank_third);
                                Intrinsics.checkNotNullExpressionValue(rankView, "text_rank_third");
                                break;
                            default:
                                throw new RuntimeException("rank view's count should not greater than 3");
                        }

                        if (topThree.size() >= rank + 1) {
                            rankView.setVisibility(View.VISIBLE);
                            rankView.setText(topThree.get(rank).getSecond().name);
                        } else {
                            rankView.setVisibility(View.INVISIBLE);
                        }
                    }

                    List<StudentData> validStudents = new ArrayList<>();
                    for (StudentData student : it) {
                        // Only connected, contacted students without low battery and with a focus
                        // value feed the speed and position logic.
                        if (student.isConnected && !student.isLowBattery && !student.isNotContacted && student.focusValue != null) {
                            validStudents.add(student);
                        }
                    }

                    // topData is built from validStudents through the ItemComparator calls and
                    // becomes this update's top list.
                    List<StudentData> topData = b1.o.e_2.E(b1.o.e_2.F(b1.o.e_2.E(validStudents, new ItemComparator<>(1)), 10), new ItemComparator<>(0));
                    List<Integer> focusValues = new ArrayList<>(y0.o.a.i.y(topData, 10));
                    for (StudentData student : topData) {
                        Integer focusValue = student.focusValue;
                        focusValues.add(focusValue != null ? focusValue : 0);
                    }

                    // A NaN average leaves the speed at SLOW. Otherwise (0, low) gives SLOW, [low,
                    // high) gives NORMAL and high or above gives SPEED, while an average of 0 or
                    // less keeps SLOW. With thresholds 40 and 70, an average of 55 gives NORMAL
                    // and 70 gives SPEED.
                    double avgFocus = b1.o.e_2.d(focusValues);
                    if (!Double.isNaN(avgFocus)) {
                        if (avgFocus > 0 && avgFocus < (double) ViewUtils.getLowThreshold()) {
                            nextSpeedLevel = SpeedLevel.SLOW;
                        } else if (avgFocus >= (double) ViewUtils.getLowThreshold() && avgFocus < (double) ViewUtils.getHighThreshold()) {
                            nextSpeedLevel = SpeedLevel.NORMAL;
                        } else if (avgFocus >= (double) ViewUtils.getHighThreshold()) {
                            nextSpeedLevel = SpeedLevel.SPEED;
                        }
                    }

                    ((RocketGameSurfaceView) RocketGameFragment.this.findCachedView(R.id.surfaceview_background)).setState(nextSpeedLevel);
                    List<Integer> maxCandidates = new ArrayList<>(y0.o.a.i.y(topData, 10));
                    for (StudentData student : topData) {
                        Integer focusValue = student.focusValue;
                        maxCandidates.add(focusValue != null ? focusValue : 0);
                    }

                    Integer max = (Integer) b1.o.e_2.u(maxCandidates);
                    // maxFocus and minFocus come from the same values as focusValues, with a null
                    // result falling back to 0; they set the band that computePosition maps onto
                    // the height.
                    int maxFocus = max != null ? max : 0;
                    List<Integer> minCandidates = new ArrayList<>(y0.o.a.i.y(topData, 10));
                    for (StudentData student : topData) {
                        Integer focusValue = student.focusValue;
                        minCandidates.add(focusValue != null ? focusValue : 0);
                    }

                    Integer min = (Integer) b1.o.e_2.v(minCandidates);
                    int minFocus = min != null ? min : 0;
                    // Diffs the last update's top list against topData. All three handlers get the
                    // same maxFocus and minFocus, so moved and refreshed items are placed against
                    // one band.
                    DiffUtil.calculateDiff(new DataDiffCallback(RocketGameFragment.this.lastTops, topData), true).dispatchUpdatesTo(new DiffUpdateCallback(topData, RocketGameFragment.this.lastTops, new GroupPositionUpdater(RocketGameFragment.this, maxFocus, minFocus), new ItemRefreshHandler(RocketGameFragment.this, maxFocus, minFocus), new ItemStateUpdater(RocketGameFragment.this)));
                    // This must follow the dispatch, because the callback above still works with
                    // the old list and the next update diffs against this one.
                    RocketGameFragment.this.lastTops = topData;
                }

                // Runs whether or not the game is running; the runnable is queued on the list's
                // view, so it runs later on the UI thread, not inside this callback.
                if (RocketGameFragment.this.studentPositions.isEmpty()) {
                    ((RecyclerView) RocketGameFragment.this.findCachedView(R.id.list_students)).post(new FireLayoutRunnable(RocketGameFragment.this));
                }

            }
        };
        // If the view model gives no LiveData, nothing is observed and the grid stays empty.
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed.
        LiveData studentData = (LiveData) this.getViewModel().settingsProvider.getValue();
        if (studentData != null) {
            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
            Observer<List<StudentData>> observer = this.groupStudentDataObserver;
            if (observer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupStudentDataObserver");
            }

            studentData.observe(lifecycleOwner, observer);
        }

        (new StartGameDialog(this.requireContext(), new RocketActivityLambda(this))).show();
    }

    @Override
    public void finishGame() {
        // Removing the observer first means no later update can change totals or positions after
        // the leaderboard is built.
        LiveData studentData = (LiveData) this.getViewModel().settingsProvider.getValue();
        if (studentData != null) {
            Observer<List<StudentData>> observer = this.groupStudentDataObserver;
            if (observer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupStudentDataObserver");
            }

            studentData.removeObserver(observer);
        }

        ((RocketGameSurfaceView) this.findCachedView(R.id.surfaceview_background)).onGameEnded();
        this.isGameRunning = false;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        LeaderboardDialog leaderboardDialog = new LeaderboardDialog(context);
        int index = 0;

        // Uses the same top three as the live labels. Null names show as empty text, and fewer
        // than three totals leave the later ranks unset.
        for (Pair<String, FocusSumData> item : this.getTopThreeSums()) {
            int rank = index++;
            if (rank < 0) {
                b1.o.e_2.G();
            }

            String nickName = item.getSecond().name;
            if (nickName == null) {
                nickName = "";
            }

            switch (rank) {
                case 0:
                    leaderboardDialog.setFirstRank(nickName);
                    break;
                case 1:
                    leaderboardDialog.setSecondRank(nickName);
                    break;
                case 2:
                    leaderboardDialog.setThirdRank(nickName);
            }
        }

        final class FinishActivityCallback extends Lambda<Unit> implements Function0<Unit> {
            FinishActivityCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                RocketGameFragment.this.requireActivity().finishAfterTransition();
                return Unit.INSTANCE;
            }
        }
        // When the leaderboard's next action is invoked, the host activity finishes with its exit
        // transition.
        leaderboardDialog.setNextAction(new FinishActivityCallback());
        leaderboardDialog.show();
    }

    @Override
    public void releaseResources() {
        // Clearing the map rather than dropping it keeps findCachedView usable for a new view,
        // which refills it on demand.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseResources();
    }

    @Override
    public void pauseGame() {
        // Pausing keeps the list and badges updating but stops scoring, so focus seen while paused
        // never counts toward totals.
        this.isGameRunning = false;
        ((RocketGameSurfaceView) this.findCachedView(R.id.surfaceview_background)).onGamePaused();
    }

    @Override
    public void resumeGame() {
        this.isGameRunning = true;
        ((RocketGameSurfaceView) this.findCachedView(R.id.surfaceview_background)).onGameResumed();
    }

    @Override
    public void startGame() {
        // startGame and resumeGame both set the flag; they differ only in which surface-view hook
        // they call.
        this.isGameRunning = true;
        ((RocketGameSurfaceView) this.findCachedView(R.id.surfaceview_background)).onGameStarted();
    }

    /**
     * Returns null when the fragment has no view. A null lookup result is stored, but get then
     * returns null again, so the id is looked up anew on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(i);
        if (cachedView == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cachedView = root.findViewById(i);
            this.viewCache.put(i, cachedView);
        }

        return cachedView;
    }

    /**
     * Pairs of sn and total ordered by FocusSumComparator, which compares the sums of each pair's
     * FocusSumData; shared by the live rank labels and the leaderboard.
     */
    public final List<Pair<String, FocusSumData>> getTopThreeSums() {
        return b1.o.e_2.F(b1.o.e_2.E(b1.o.e_2.L(this.focusSums), new FocusSumComparator<>()), 3);
    }

    static {
        DEFAULT_RANK = 0;
    }

    // Maps a column index and a focus value to a point; higher focus gives a smaller y.
    public static final int[] computePosition(RocketGameFragment fragment, int column, int current, int max, int min) {
        // stepWidth * column is integer math before the divide by 10.0F; with stepWidth 100,
        // column 3 and originX 20, x is 300 / 10 + 20 = 50.
        float startX = fragment.stepWidth * column / 10.0F + (float) fragment.originX;
        float range = max - min;
        // Focus maps linearly, so max lands at originY and min at originY + height, and values
        // outside [min, max] fall outside that band. If max equals min every point sits at
        // mid-height. Example: max 80, min 20, current 50, height 600, originY 10 gives 30 * 600 /
        // 60 + 10 = 310.
        float y = range == 0.0F ? fragment.height / 2.0F + (float) fragment.originY : (max - current) * fragment.height / range + (float) fragment.originY;
        // Both coordinates are truncated toward zero.
        return new int[]{(int) startX, (int) y};
    }

    /**
     * Value holder for a student's running total; equality and hash use both name and sum.
     */
    public static final class FocusSumData {
        public final String name;
        public final int sum;

        public FocusSumData(String name, int sum) {
            this.name = name;
            this.sum = sum;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FocusSumData) {
                    FocusSumData data = (FocusSumData) other;
                    if (Intrinsics.areEqual(this.name, data.name) && this.sum == data.sum) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String name = this.name;
            int nameHash = name != null ? name.hashCode() : 0;
            return nameHash * 31 + this.sum;
        }

        @Override
        public String toString() {
            return "FocusSumData(name=" + this.name + ", sum=" + this.sum + ")";
        }
    }
}
