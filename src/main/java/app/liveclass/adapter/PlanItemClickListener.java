/*
 * Makes the tapped teaching-plan row the adapter's selected row and redraws the list.
 */
package app.liveclass.adapter;

import android.view.View;

public final class PlanItemClickListener implements View.OnClickListener {
    public final TeachingPlanAdapter adapter;
    public final int position;

    public PlanItemClickListener(TeachingPlanAdapter teachingPlanAdapter, TeachingPlanAdapter.PlanViewHolder planViewHolder, int position) {
        this.adapter = teachingPlanAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TeachingPlanAdapter teachingPlanAdapter = this.adapter;
        teachingPlanAdapter.selectedPosition = this.position;
        // Rebinding every row is what takes the highlight off the row selected before, because
        // bind styles each row from selectedPosition.
        teachingPlanAdapter.notifyDataSetChanged();
    }
}
