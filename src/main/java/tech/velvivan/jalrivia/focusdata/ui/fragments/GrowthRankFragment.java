package tech.velvivan.jalrivia.focusdata.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.data.DataStore;
import app.focusdata.promote.viewmodel.GrowthProfileViewModel;
import app.focusdata.promote.viewmodel.GrowthViewModel;
import app.focusdata.ui.GrowthRankAdapter;
import app.focusdata.ui.PeriodTabAdapter;
import app.focusdata.ui.StringTabAdapter;
import app.model.GrowthRankModel;

import focusdata.ui.fragments.GrowthRankPageListener;
import focusdata.ui.fragments.GrowthRankTimeTypeSelector;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.full.R;

import unnamed.GrowthRankClickListener;

import x0.n.f0;

import y0.o.a.i;

/**
 * The growth page's focus rank list (written: the first commit names it from its helpers but holds no file of it). The
 * time-type tabs (Period) each give the area tabs; an area tab loads the rank list (GrowthRankTimeTypeSelector). The
 * first three stand above the list (GrowthRankClickListener), the rest in GrowthRankAdapter; a pick shows that user's
 * growth profile (GrowthRankPageListener), and each list reaches the profile's rank line.
 */
public final class GrowthRankFragment extends BaseFragment {

    public static final int RANK_TYPE = 0;

    public final Lazy rankListViewModel = i.m0(kotlin.LazyThreadSafetyMode.NONE,
            () -> i.W(this, b1.t.c.u.a(GrowthViewModel.class), null, null));
    public final Lazy viewModel = i.m0(kotlin.LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, null, null));
    public String classFilter;
    public String schoolFilter;

    @Override
    public int getLayoutId() {
        return R.layout.focusdata_fragment_growth_rank;
    }

    public final GrowthProfileViewModel getViewModel() {
        return (GrowthProfileViewModel) viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((GrowthViewModel) rankListViewModel.getValue()).growthList.observe(getViewLifecycleOwner(), new f0<List<GrowthRankModel>>() {
            @Override
            public void a(List<GrowthRankModel> list) {
                showRanks(list);
            }
        });
        TabListObserver tabs = new TabListObserver(this);
        // a class's list while a lesson runs, else the user's own
        if (isTtsEnabled()) DataStore.lessonCache.getCurrentClassIdLiveData().observe(getViewLifecycleOwner(), tabs);
        else tabs.a(0L);
    }

    public final void showRanks(List<GrowthRankModel> list) {
        getViewModel().itemsLiveData.setValue(list);
        getViewModel().titleLiveData.setValue(new Pair<>(classFilter, schoolFilter));
        int[] tops = {R.id.tv_rank_first, R.id.tv_rank_second, R.id.tv_rank_third};
        for (int k = 0; k < tops.length; k++) {
            TextView top = requireView().findViewById(tops[k]);
            top.setText(k < list.size() ? (k + 1) + " " + list.get(k).username + " " + list.get(k).focusDuration + "min" : "");
            top.setOnClickListener(k < list.size() ? new GrowthRankClickListener(k, this, list) : null);
        }
        RecyclerView rest = requireView().findViewById(R.id.list_growth_rank);
        rest.setLayoutManager(new LinearLayoutManager(requireContext()));
        rest.setAdapter(new GrowthRankAdapter(requireContext(), list.subList(Math.min(3, list.size()), list.size()),
                new GrowthRankPageListener(this)));
    }

    /** One of the first three: shows its profile with its rank, as a row of the list does. */
    public final void selectRankItem(List list, int index) {
        new GrowthRankPageListener(this).invoke(index + 1, ((GrowthRankModel) list.get(index)).userId);
    }

    /** Builds the time-type tabs for a class id. */
    public static final class TabListObserver implements f0<Long> {
        public final GrowthRankFragment fragment;

        public TabListObserver(GrowthRankFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a(Long classId) {
            DataTabLayout times = fragment.requireView().findViewById(R.id.tab_rank_time);
            times.setAdapter(new PeriodTabAdapter(fragment.requireContext(), new TabAdapterBuilder(this, classId)));
        }

        /** For a time type, the area tabs whose pick loads the list. */
        public static final class TabAdapterBuilder implements b1.t.b.Function1 {
            public final TabListObserver owner;
            public final long classId;

            public TabAdapterBuilder(TabListObserver owner, long classId) {
                this.owner = owner;
                this.classId = classId;
            }

            @Override
            public Object j(Object timeType) {
                List<String> areas = Arrays.asList(owner.fragment.getResources().getStringArray(R.array.focusdata_rank_areas));
                DataTabLayout tabs = owner.fragment.requireView().findViewById(R.id.tab_rank_area);
                tabs.setAdapter(new StringTabAdapter(areas, new GrowthRankTimeTypeSelector(this, (Integer) timeType, areas)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
