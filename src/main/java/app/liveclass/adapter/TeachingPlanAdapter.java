/*
 * Lists teaching plans with a 1-based number, a name and a status icon, and keeps one selected
 * row. The constructor selects the first plan that is not complete, and a tap on any row moves the
 * selection through PlanItemClickListener, which rebinds the whole list. The selected row shows a
 * play icon with bold text in the primary color. Each other row shows plain text with a check icon
 * if its plan is complete, or a clock icon if not.
 */
package app.liveclass.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.teaching.model.BriefTeachingPlanModel;
import java.util.Iterator;
import java.util.List;
import tech.velvivan.jalrivia.full.R;

public final class TeachingPlanAdapter extends RecyclerView.Adapter<TeachingPlanAdapter.PlanViewHolder> {
    public final int primaryColor;
    public final List<BriefTeachingPlanModel> items;
    public final LayoutInflater inflater;
    /**
     * Index of the highlighted row, or -1 for none; PlanItemClickListener rewrites it on each tap.
     */
    public int selectedPosition;
    public final int textColorPrimary;

    public TeachingPlanAdapter(Context context, List<BriefTeachingPlanModel> list) {
        super();
        this.items = list;
        // select the first plan that is not complete yet, or none
        Iterator<BriefTeachingPlanModel> iterator = list.iterator();
        // Counts plans until the first incomplete one: for complete flags true, true, false, false
        // it stops at 2. An empty list, or one where every plan is complete, leaves -1.
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (true ^ iterator.next().completeStatus) {
                break;
            } else {
                i++;
            }
        }
        this.selectedPosition = i;
        this.inflater = LayoutInflater.from(context);
        // Both colors are resolved once here rather than on every bind.
        this.primaryColor = ContextCompat.getColor(context, R.color.base_colorPrimary);
        this.textColorPrimary = ContextCompat.getColor(context, R.color.base_textColorPrimary);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextView planNameView;
        public final TextView planIndexView;
        public final ImageView statusView;

        public PlanViewHolder(View view) {
            super(view);
            View itemView = this.itemView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tv_plan_index);
            this.planIndexView = appCompatTextView;
            View itemView2 = this.itemView;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView2.findViewById(R.id.tv_plan_name);
            this.planNameView = appCompatTextView2;
            View itemView3 = this.itemView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) itemView3.findViewById(R.id.iv_plan_status);
            this.statusView = appCompatImageView;
        }
    }

    @Override
    public void onBindViewHolder(PlanViewHolder planViewHolder, int position) {
        BriefTeachingPlanModel briefTeachingPlanModel = this.items.get(position);
        // Position 0 shows as 1.
        planViewHolder.planIndexView.setText(String.valueOf(position + 1));
        planViewHolder.planNameView.setText(briefTeachingPlanModel.name);
        // The selected row always gets the play icon, whatever its completion flag is.
        if (position == this.selectedPosition) {
            planViewHolder.statusView.setImageResource(R.drawable.liveclass_ic_play);
            TextPaint paint = planViewHolder.planNameView.getPaint();
            paint.setFakeBoldText(true);
            planViewHolder.planNameView.setTextColor(this.primaryColor);
        } else {
            // Bold and color are reset here because a recycled holder may still carry the selected
            // row's style.
            TextPaint paint2 = planViewHolder.planNameView.getPaint();
            paint2.setFakeBoldText(false);
            planViewHolder.planNameView.setTextColor(this.textColorPrimary);
            if (briefTeachingPlanModel.completeStatus) {
                planViewHolder.statusView.setImageResource(R.drawable.liveclass_ic_correct);
            } else {
                planViewHolder.statusView.setImageResource(R.drawable.liveclass_ic_clock);
            }
        }
        // Each bind attaches a listener with the row's current position, so a tap selects that row
        // even after the holder is reused.
        planViewHolder.itemView.setOnClickListener(new PlanItemClickListener(this, planViewHolder, position));
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(R.layout.liveclass_layout_item_teaching_plan, viewGroup, false);
        return new PlanViewHolder(inflate);
    }
}
