/*
 * Shows pre-class training in two tab strips backed by a ProfileViewModel. onCreate sets the
 * layout and a three-column grid, observes the loading flag to show or hide the loading view, and
 * observes profiles, where each new value installs a fresh top-tab adapter through TabOwner. Only
 * after both observers are attached does it start PreClassTrainingListFetch on the view model.
 * bindTrainingList filters a list of PreTrainingModel items, groups them by their grouping value
 * and fills the sub tab strip. All view lookups go through findCachedView, which keeps one cache
 * per activity.
 */
package tech.velvivan.jalrivia.training.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b1.d;
import b1.o.e_2;
import b1.t.c.j;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseActivity;
import app.base.ViewUtils;
import app.training.data.model.PreClassTraining;
import app.training.data.model.PreTrainingModel;
import e.a.b.f.a.adapter.DataTabPagerAdapter;
import e.a.b.f.a.adapter.GridSpacingDecoration;
import e.a.b.f.a.adapter.LabelTabPagerAdapter;
import e.a.b.f.a.preclass.PreClassListLambda;
import e.a.b.f.a.preclass.PreClassTabSelectLambda;
import app.training.viewmodel.PreClassTrainingListFetch;
import app.training.viewmodel.ProfileViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

import y0.o.a.i;

@Route(path = "/training/pre_class_training")
public final class PreClassTrainingActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    /**
     * The resolver receives this activity as the store owner, so the ProfileViewModel is fetched
     * for this activity the first time getViewModel reads the lazy value.
     */
    public final kotlin.Lazy viewModelLazy = i.m0(d.NONE, new ViewModelResolver(this, null, null));
    public HashMap viewCache48;

    // Keeps entries with non-blank content and shows them in tabs grouped by category.
    public static final void bindTrainingList(PreClassTrainingActivity activity, List list, boolean flag) {
        // A null activity fails here, before the list is iterated; a null list fails at
        // iterator().
        Objects.requireNonNull(activity);
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String content = ((PreTrainingModel) item).groupName;
            if (content != null && !b1.y.f.l(content)) {
                filtered.add(item);
            }
        }
        // The LinkedHashMap keeps categories in first-seen order, and a null grouping becomes its
        // own key. For example, groupings 2, 1, 2 give two tabs: 2 with two items, then 1 with one
        // item.
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Object item : filtered) {
            Integer category = ((PreTrainingModel) item).grouping;
            Object group = grouped.get(category);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(category, group);
            }
            ((List) group).add(item);
        }
        // The list that e_2.L produces from the map feeds the sub-tab adapter, and the flag
        // reaches each page through PreClassListLambda.
        List groups = e_2.L(grouped);
        ((DataTabLayout) activity.findCachedView(R.id.sub_data_tab_pre_training))
                .setAdapter(new DataTabPagerAdapter(groups, new PreClassListLambda(activity, flag)));
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The layout must be set before any findCachedView call, because findViewById can only
        // find views once the content view exists.
        this.setContentView(R.layout.training_activity_pre_class_training);
        this.hideNorvoTor();
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.list_pre_training);
        j.d(recyclerView, "list_pre_training");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findCachedView(R.id.list_pre_training)).addItemDecoration(new GridSpacingDecoration(ViewUtils.dpToPx(this, 30.0f)));
        this.getViewModel().loading.f(this, new f0() {
            @Override
            public void a(Object value) {
                Boolean it = (Boolean) value;
                j.d(it, "it");
                if (it) {
                    PreClassTrainingActivity.this.showLoading();
                } else {
                    PreClassTrainingActivity.this.dismissLoading();
                }

            }
        });
        this.getViewModel().profiles.f(this, new TabOwner(this));
        ProfileViewModel viewModel = this.getViewModel();
        // The fetch is launched on the scope that x0.h.b.f.F gives for the view model, after both
        // observers are in place.
        i.l0(x0.h.b.f.F(viewModel), null, null, new PreClassTrainingListFetch(viewModel, null), 3, null);
    }

    /**
     * On each profiles value, replaces the top strip's adapter with a LabelTabPagerAdapter whose
     * tab selection goes to PreClassTabSelectLambda, which holds this owner and the new value.
     */
    public static final class TabOwner implements f0 {
        public final PreClassTrainingActivity this$0;

        public TabOwner(PreClassTrainingActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void a(Object value) {
            PreClassTraining it = (PreClassTraining) value;
            ((DataTabLayout) this$0.findCachedView(R.id.data_tab_pre_training)).setAdapter(new LabelTabPagerAdapter(this$0, new PreClassTabSelectLambda(this, it)));
        }
    }

    /**
     * Each id is searched with findViewById once and then served from the map. A null result is
     * stored too, but reading it back yields null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache48 == null) {
            this.viewCache48 = new HashMap();
        }
        View view = (View) this.viewCache48.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache48.put(id, view);
        }
        return view;
    }

}
