/*
 * Shows one row per student record with name, best and average values, a ratio and a reward,
 * falling back to a dash for any missing value. Each bind attaches throttled listeners that report
 * the row position to one of the two callbacks given to the constructor, one for the coin icon and
 * one for the whole row. The row whose position equals selectedPosition also plays a scale
 * animation on its coin icon. The list is held by reference, so changes to it show only after the
 * adapter is notified.
 */
package app.liveclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.di.module.TeachingMappers;
import app.teaching.model.StudentRecordItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tech.velvivan.jalrivia.full.R;

public final class StudentRankAdapter extends RecyclerView.Adapter<StudentRankAdapter.RankViewHolder> {
    /**
     * Gets the position of a tapped row, passed on by RankItemClickListener.
     */
    public final Function1<Integer, Unit> onItemClickListener;
    public final List<StudentRecordItem> items;
    public final LayoutInflater inflater;
    /**
     * Position of the row whose coin animates on bind; -1 matches no row.
     */
    public int selectedPosition;
    /**
     * Gets the position of the row whose coin icon was tapped, passed on by CoinClickListener.
     */
    public final Function1<Integer, Unit> onCoinClickListener;

    public StudentRankAdapter(Context context, List<StudentRecordItem> list, Function1<? super Integer, Unit> onCoinClickListener, Function1<? super Integer, Unit> onItemClickListener) {
        super();
        this.items = list;
        // The cast holds because a function that accepts any supertype of Integer also accepts
        // Integer.
        this.onCoinClickListener = (Function1<Integer, Unit>) onCoinClickListener;
        this.onItemClickListener = (Function1<Integer, Unit>) onItemClickListener;
        this.selectedPosition = -1;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up the six row views once per holder, so binds do not search the view tree again.
     */
    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public final TextView ratioView;
        public final TextView averageView;
        public final TextView coinView;
        public final ImageView coinIcon;
        public final TextView nameView;
        public final TextView bestView;

        public RankViewHolder(View view) {
            super(view);
            View itemView = this.itemView;
            // Each cast requires the layout to declare that view with the AppCompat class, or
            // construction throws ClassCastException.
            AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tv_student_name);
            this.nameView = appCompatTextView;
            View itemView2 = this.itemView;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView2.findViewById(R.id.tv_student_best);
            this.bestView = appCompatTextView2;
            View itemView3 = this.itemView;
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemView3.findViewById(R.id.tv_student_average);
            this.averageView = appCompatTextView3;
            View itemView4 = this.itemView;
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) itemView4.findViewById(R.id.tv_student_ratio);
            this.ratioView = appCompatTextView4;
            View itemView5 = this.itemView;
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) itemView5.findViewById(R.id.tv_student_coin);
            this.coinView = appCompatTextView5;
            View itemView6 = this.itemView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) itemView6.findViewById(R.id.iv_student_coin);
            this.coinIcon = appCompatImageView;
        }
    }

    @Override
    public void onBindViewHolder(RankViewHolder rankViewHolder, int position) {
        // Position must be in range of the list, which getItemCount keeps true while the list and
        // the adapter's notifications agree.
        StudentRecordItem studentRecord = this.items.get(position);
        rankViewHolder.nameView.setText(studentRecord.studentName);
        TextView textView = rankViewHolder.bestView;
        Double best = studentRecord.bestValue;
        // Shared placeholder for every field whose value is null.
        String str = "—";
        // String.valueOf takes either the Integer from J0 or the dash string, so both branches end
        // up as text.
        textView.setText(String.valueOf(best != null ? Integer.valueOf(y0.o.a.i.J0(best.doubleValue())) : str));
        TextView textView2 = rankViewHolder.averageView;
        Double average = studentRecord.avgAttention;
        textView2.setText(String.valueOf(average != null ? Integer.valueOf(y0.o.a.i.J0(average.doubleValue())) : str));
        // A ratio of 40 shows as "40%"; a null ratio shows the dash with no percent sign.
        rankViewHolder.ratioView.setText(studentRecord.relaxSelflessRatio == null ? str : studentRecord.relaxSelflessRatio + "%");
        TextView textView3 = rankViewHolder.coinView;
        Integer num = studentRecord.reward;
        // The Object type lets one variable hold either the Integer reward or the dash string.
        Object obj = str;
        if (num != null) {
            obj = num;
        }
        textView3.setText(String.valueOf(obj));
        // A new listener is attached on each bind, so a recycled holder reports the position of
        // its current row.
        rankViewHolder.coinIcon.setOnClickListener(new CoinClickListener(1000, this, rankViewHolder, position));
        View view = rankViewHolder.itemView;
        view.setOnClickListener(new RankItemClickListener(1000, this, rankViewHolder, position));
        // animate the coin of the selected student
        if (position == this.selectedPosition) {
            // The animator is started only here, so it replays whenever the selected row is bound
            // again, for example after a scroll or a data-set change.
            TeachingMappers.coinScaleAnimator(rankViewHolder.coinIcon).start();
        }
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(R.layout.liveclass_layout_item_student_rank, viewGroup, false);
        return new RankViewHolder(inflate);
    }
}
