/*
 * Handles a tap on a teaching-plan row. It stores the row's position as the adapter's
 * currentPosition and asks for every row to be rebound. It then passes the position and the plan
 * item to the adapter's clickListener.
 */
package app.liveclass.adapter;

import android.view.View;

import app.teaching.model.TeachingPlanModel.TeachingPlanItem;

public final class StudentClickListener implements View.OnClickListener {
    public final PlanProgressAdapter adapter;
    public final int position;
    public final TeachingPlanItem student;

    public StudentClickListener(final TeachingPlanItem teachingPlanItem, final PlanProgressAdapter planProgressAdapter, final PlanProgressAdapter.PlanViewHolder planViewHolder, final int n) {
        this.student = teachingPlanItem;
        this.adapter = planProgressAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.currentPosition = this.position;
        this.adapter.notifyDataSetChanged();
        this.adapter.clickListener.invoke(this.position, this.student);
    }
}
