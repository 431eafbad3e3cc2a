/*
 * Shows one RecyclerView row per FullStudentModel.Item, giving the name, the current and previous
 * best and average values, the current and previous ratio, and the reward. onCreateViewHolder
 * inflates a single row layout and the holder looks up its eight text views once, so
 * onBindViewHolder only copies fields into them. Best and average values pass through i.J0 before
 * String.valueOf, while the ratios and the reward are printed directly. The list is held by
 * reference, so callers that change it must notify the adapter themselves.
 */
package app.liveclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.teaching.model.FullStudentModel;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

public final class FullStudentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FullStudentModel.Item> students;

    /**
     * Caches the row's text views. Each findViewById result is cast to AppCompatTextView, so every
     * id must resolve to that type in the inflated layout. An id missing from the layout leaves a
     * null field that fails only when the row is bound.
     */
    public static final class FullStudentViewHolder extends RecyclerView.ViewHolder {
        public final TextView averagePreviousText;
        public final TextView averageText;
        public final TextView bestPreviousText;
        public final TextView bestText;
        public final TextView coinText;
        public final TextView nameText;
        public final TextView ratioPreviousText;
        public final TextView ratioText;

        public FullStudentViewHolder(final View view) {
            super(view);
            final AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_item_name);
            this.nameText = appCompatTextView;
            final AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_best);
            this.bestText = appCompatTextView2;
            final AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tv_best_previous);
            this.bestPreviousText = appCompatTextView3;
            final AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.tv_average);
            this.averageText = appCompatTextView4;
            final AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.tv_average_previous);
            this.averagePreviousText = appCompatTextView5;
            final AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(R.id.tv_ratio);
            this.ratioText = appCompatTextView6;
            final AppCompatTextView appCompatTextView7 = (AppCompatTextView) view.findViewById(R.id.tv_ratio_previous);
            this.ratioPreviousText = appCompatTextView7;
            final AppCompatTextView appCompatTextView8 = (AppCompatTextView) view.findViewById(R.id.tv_coin);
            this.coinText = appCompatTextView8;
        }
    }

    public FullStudentAdapter(final Context context, final List<FullStudentModel.Item> list) {
        super();
        this.context = context;
        this.students = list;
    }

    @Override
    public int getItemCount() {
        return this.students.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        // The cast holds because onCreateViewHolder only ever creates FullStudentViewHolder.
        // viewType is ignored there, so there is a single kind of row.
        final FullStudentViewHolder fullStudentViewHolder = (FullStudentViewHolder) holder;
        FullStudentModel.Item item = this.students.get(index);
        fullStudentViewHolder.nameText.setText(item.itemName);
        fullStudentViewHolder.bestText.setText(String.valueOf(i.J0(item.bestValue)));
        fullStudentViewHolder.bestPreviousText.setText(String.valueOf(i.J0(item.lastBestValue)));
        fullStudentViewHolder.averageText.setText(String.valueOf(i.J0(item.avgAttention)));
        fullStudentViewHolder.averagePreviousText.setText(String.valueOf(i.J0(item.lastAvgAttention)));
        fullStudentViewHolder.ratioText.setText(String.valueOf(item.relaxSelflessRatio));
        fullStudentViewHolder.ratioPreviousText.setText(String.valueOf(item.lastRelaxSelflessRatio));
        fullStudentViewHolder.coinText.setText(String.valueOf(item.reward));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the parent only supplies layout params. RecyclerView
        // attaches the row itself and would fail on a view that already has a parent.
        final View view = LayoutInflater.from(this.context).inflate(R.layout.liveclass_item_full_student, viewGroup, false);
        return new FullStudentViewHolder(view);
    }
}
