/*
 * Shows one read-only row of statistics per student record: name, relax and focus ratios with a
 * percent sign, relax and focus values, and a reward. Missing values show as empty text, so a null
 * field leaves its cell blank. Rows get no click listeners.
 */
package app.liveclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.teaching.model.StudentRecordModel;
import java.util.List;
import tech.velvivan.jalrivia.full.R;

public final class StudentStatisticsAdapter extends RecyclerView.Adapter<StudentStatisticsAdapter.StatisticsViewHolder> {
    public final Context context;
    /**
     * Held by reference; the count and each bind read it directly.
     */
    public final List<StudentRecordModel> items;

    public static final class StatisticsViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView relaxRatioView;
        public final TextView relaxAverageView;
        public final TextView focusRatioView;
        public final TextView focusAverageView;
        public final TextView rewardView;

        /**
         * Looks up the six text views once per holder; each must be an AppCompatTextView in the
         * layout, or the cast throws.
         */
        public StatisticsViewHolder(View view) {
            super(view);
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_name);
            this.nameView = appCompatTextView;
            TextView textView = (AppCompatTextView) this.itemView.findViewById(R.id.tv_relax_ratio);
            this.relaxRatioView = textView;
            TextView textView2 = (AppCompatTextView) this.itemView.findViewById(R.id.tv_relax_average);
            this.relaxAverageView = textView2;
            TextView textView3 = (AppCompatTextView) this.itemView.findViewById(R.id.tv_focus_ratio);
            this.focusRatioView = textView3;
            TextView textView4 = (AppCompatTextView) this.itemView.findViewById(R.id.tv_focus_average);
            this.focusAverageView = textView4;
            TextView textView5 = (AppCompatTextView) this.itemView.findViewById(R.id.tv_reward);
            this.rewardView = textView5;
        }
    }

    public StudentStatisticsAdapter(Context context, List<StudentRecordModel> list) {
        super();
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(StatisticsViewHolder statisticsViewHolder, int position) {
        StudentRecordModel studentRecordModel = this.items.get(position);
        statisticsViewHolder.nameView.setText(studentRecordModel.studentName);
        TextView textView = statisticsViewHolder.relaxRatioView;
        Integer num = studentRecordModel.relaxRatio;
        // A relax ratio of 25 shows as "25%"; null shows nothing, with no percent sign.
        textView.setText(num == null ? "" : num + "%");
        TextView textView2 = statisticsViewHolder.relaxAverageView;
        Double relaxAverage = studentRecordModel.relaxAttention;
        // A non-null value goes through J0 and shows as its Integer result; null becomes an empty
        // string.
        textView2.setText(String.valueOf(relaxAverage != null ? Integer.valueOf(y0.o.a.i.J0(relaxAverage.doubleValue())) : ""));
        TextView textView3 = statisticsViewHolder.focusRatioView;
        Integer num2 = studentRecordModel.focusRatio;
        textView3.setText(num2 == null ? "" : num2 + "%");
        TextView textView4 = statisticsViewHolder.focusAverageView;
        Double focusAverage = studentRecordModel.focusAttention;
        textView4.setText(String.valueOf(focusAverage != null ? Integer.valueOf(y0.o.a.i.J0(focusAverage.doubleValue())) : ""));
        TextView textView5 = statisticsViewHolder.rewardView;
        Integer num3 = studentRecordModel.reward;
        // The reward shows as is, with no suffix, or blank when null.
        textView5.setText(String.valueOf(num3 != null ? num3 : ""));
    }

    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A new LayoutInflater is obtained from the stored context each time a holder is created.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.liveclass_layout_item_student_statistics, viewGroup, false);
        return new StatisticsViewHolder(inflate);
    }
}
