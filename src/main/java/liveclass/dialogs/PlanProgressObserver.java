/*
 * Observer that renders a teaching plan in the distribution fragment: it shows the plan name,
 * picks a layout for the progress list from the item count, installs a PlanProgressAdapter whose
 * item clicks go to the no-op IgnoreItemCallback, and replaces the list's PlanItemDecoration with
 * one built for this plan. Every emission rebuilds the layout manager, adapter and decoration.
 */
package liveclass.dialogs;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.teaching.model.TeachingPlanModel;
import app.liveclass.adapter.PlanProgressAdapter;
import app.liveclass.piechart.PlanItemDecoration;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.ui.fragments.DistributionFragment;

import x0.n.f0;

public final class PlanProgressObserver<T> implements f0<T> {
    public final DistributionFragment fragment;

    @Override
    public final void a(T source) {
        TeachingPlanModel plan = (TeachingPlanModel) source;
        DistributionFragment distributionFragment = this.fragment;
        int mode = DistributionFragment.DEFAULT_MODE;
        TextView planName = (AppCompatTextView) distributionFragment.findViewCached(R.id.tv_plan_name);
        b1.t.c.j.d(planName, "tv_plan_name");
        planName.setText(plan.name);
        RecyclerView progressList;
        RecyclerView.LayoutManager layoutManager;
        // Up to seven items fit one flexbox row spread out with justify-content 3 (space-between);
        // e.g. 5 items use flexbox, while 8 switch to a horizontally scrolling
        // LinearLayoutManager.
        if (plan.items.size() <= 7) {
            progressList = (RecyclerView) distributionFragment.findViewCached(R.id.list_plan_progress);
            b1.t.c.j.d(progressList, "list_plan_progress");
            FlexboxLayoutManager flexboxManager = new FlexboxLayoutManager(distributionFragment.requireContext(), 0, 0);
            layoutManager = flexboxManager;
            // The setter and requestLayout run only when the mode differs from the one wanted.
            if (flexboxManager.getJustifyContent() != 3) {
                flexboxManager.setJustifyContent(3);
                layoutManager.requestLayout();
            }
        } else {
            progressList = (RecyclerView) distributionFragment.findViewCached(R.id.list_plan_progress);
            b1.t.c.j.d(progressList, "list_plan_progress");
            distributionFragment.requireContext();
            // Orientation 0 is horizontal, so plans longer than seven items scroll sideways.
            layoutManager = new LinearLayoutManager(distributionFragment.requireContext(), 0, false);
        }
        progressList.setLayoutManager(layoutManager);

        RecyclerView adapterList = (RecyclerView) distributionFragment.findViewCached(R.id.list_plan_progress);
        b1.t.c.j.d(adapterList, "list_plan_progress");
        Context context = distributionFragment.requireContext();
        b1.t.c.j.d(context, "requireContext()");
        List<TeachingPlanModel.TeachingPlanItem> items = plan.items;
        IgnoreItemCallback callback = IgnoreItemCallback.INSTANCE;
        // Item clicks go to IgnoreItemCallback, so items here are display-only.
        adapterList.setAdapter(new PlanProgressAdapter(context, items, false, -1, 7, callback));

        RecyclerView decoratedList = (RecyclerView) distributionFragment.findViewCached(R.id.list_plan_progress);
        Context decorationContext = distributionFragment.requireContext();
        b1.t.c.j.d(decorationContext, "requireContext()");
        // Walking backwards keeps the remaining indexes valid while removing; dropping old
        // PlanItemDecorations stops one piling up per emission.
        for (int i = decoratedList.getItemDecorationCount() - 1; i >= 0; i--) {
            if (decoratedList.getItemDecorationAt(i) instanceof PlanItemDecoration) {
                decoratedList.removeItemDecorationAt(i);
            }
        }
        decoratedList.addItemDecoration(new PlanItemDecoration(decorationContext, plan));
    }

    public PlanProgressObserver(DistributionFragment fragment) {
        this.fragment = fragment;
    }
}
