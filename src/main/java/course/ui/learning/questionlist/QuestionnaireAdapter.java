/*
 * RecyclerView adapter that renders QuestionnaireRecord items as a question title over a
 * RadioGroup of option buttons sized to their text. A bind follows the same order as
 * QuestionListAdapter: detach the listener, rebuild the buttons only on a count mismatch, set the
 * texts, restore the checked index, then attach an AnswerSelectListener. Both callbacks are
 * required at construction and receive the question id and the chosen option label. The record's
 * lie flag and default answer decide which callback fires.
 */
package course.ui.learning.questionlist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b1.Unit;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;

import app.base.ViewUtils;

import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;
import tech.velvivan.jalrivia.full.R;

public final class QuestionnaireAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<QuestionnaireRecord> records;

    /**
     * Default target for a pick, taking the question id and option label.
     */
    public final Function2<Long, String, Unit> onAnswerCheckListener;

    /**
     * Called instead when a lie-check question is answered with text other than its default
     * answer.
     */
    public final Function2<Long, String, Unit> onLieWrongCheckListener;

    public final float textSize;

    public final int itemHeight;

    /**
     * Serves as the buttons' left and right padding and also as their margin on all four sides.
     */
    public final int horizontalPadding;

    /**
     * Top and bottom padding inside each button.
     */
    public final int verticalPadding;

    /**
     * Holds the title view and answer group, each looked up once per inflated row.
     */
    public static final class QuestionnaireViewHolder extends RecyclerView.ViewHolder {

        public final TextView questionText;

        public final RadioGroup answerGroup;


        public QuestionnaireViewHolder(View itemView) {
            super(itemView);
            Intrinsics.e(itemView, "itemView");
            TextView titleView = (TextView) itemView.findViewById(R.id.tv_title_question);
            Intrinsics.d(titleView, "itemView.tv_title_question");
            this.questionText = titleView;
            RadioGroup group = (RadioGroup) itemView.findViewById(R.id.rg_answer);
            Intrinsics.d(group, "itemView.rg_answer");
            this.answerGroup = group;
        }
    }

    /**
     * All four arguments must be non-null. Sizes are worked out once here from dp and dimension
     * resources.
     */
    public QuestionnaireAdapter(Context context, List<QuestionnaireRecord> data, Function2<? super Long, ? super String, Unit> onAnswerCheckListener, Function2<? super Long, ? super String, Unit> onLieWrongCheckListener) {
        super();
        Intrinsics.e(context, "context");
        Intrinsics.e(data, "data");
        Intrinsics.e(onAnswerCheckListener, "onAnswerCheckListener");
        Intrinsics.e(onLieWrongCheckListener, "onLieWrongCheckListener");
        this.context = context;
        this.records = data;
        this.onAnswerCheckListener = (Function2) onAnswerCheckListener;
        this.onLieWrongCheckListener = (Function2) onLieWrongCheckListener;
        this.textSize = 16.0F;
        this.itemHeight = ViewUtils.dpToPx(40.0F);
        this.horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.base_extra_small_size);
        this.verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.base_tiny_size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.course_item_focus_question_list, parent, false);
        Intrinsics.d(itemView, "itemView");
        return new QuestionnaireAdapter.QuestionnaireViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuestionnaireAdapter.QuestionnaireViewHolder holder = (QuestionnaireAdapter.QuestionnaireViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        QuestionnaireRecord item = this.records.get(position);
        // Cleared before the group is changed so check() below cannot fire the previous row's
        // AnswerSelectListener.
        holder.answerGroup.setOnCheckedChangeListener(null);
        int index2 = 0;
        // rebuild the buttons only when their number no longer matches the answers
        if (holder.answerGroup.getChildCount() == 0 || holder.answerGroup.getChildCount() != item.getAnswerList().size()) {
            // Old buttons are removed before new ones are added, so the group ends with exactly
            // one button per answer.
            if (holder.answerGroup.getChildCount() != 0) {
                holder.answerGroup.removeAllViews();
            }
            Iterator<QuestionnaireRecord.AnswerModel> answers = item.getAnswerList().iterator();
            int index = 0;
            while (answers.hasNext()) {
                QuestionnaireRecord.AnswerModel answer = answers.next();
                int index3 = index;
                if (index < 0) {
                    b1.o.e_2.G();
                    throw null;
                }
                RadioGroup group = holder.answerGroup;
                RadioButton button = new RadioButton(this.context);
                // Ids equal positions, so AnswerSelectListener can use the checked id as an index
                // into getAnswerList().
                button.setId(index3);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each button is as wide as its
                // text, unlike the fixed width in QuestionListAdapter.
                ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(-2, this.itemHeight);
                int horizontal = this.horizontalPadding;
                int vertical = this.verticalPadding;
                // Padding sits inside the button and the margins outside it, and horizontalPadding
                // sets the sideways amount of both.
                button.setPadding(horizontal, vertical, horizontal, vertical);
                int margin = this.horizontalPadding;
                params.setMargins(margin, margin, margin, margin);
                button.setLayoutParams(params);
                button.setButtonDrawable(null);
                // Alignment 4 centers the text, and unit 2 in setTextSize is sp.
                button.setTextAlignment(4);
                button.setTextSize(2, this.textSize);
                // Checked text uses -1, which is opaque white. Every other state falls back to the
                // secondary text color.
                int[] colors = new int[]{-1, x0.h.c.a.b(button.getContext(), R.color.base_textColorSecondary)};
                int[][] states = new int[][]{{android.R.attr.state_checked}, new int[0]};
                button.setTextColor(new ColorStateList(states, colors));
                button.setBackground(button.getContext().getDrawable(R.drawable.course_answer_text_bg_selector));
                // No CheckedTypefaceListener is attached here, unlike in QuestionListAdapter, so
                // checked text keeps its normal weight.
                group.addView(button);
                index = index3 + 1;
            }
        }
        holder.questionText.setText(item.getQuestionText());
        ViewGroup answerGroup = holder.answerGroup;
        int childCount = answerGroup.getChildCount();
        // Texts are refreshed on each bind. The list lookup needs at least childCount answers,
        // which the step above guarantees, since the button count always equals the answer count
        // here.
        for (; index2 < childCount; ++index2) {
            View child = answerGroup.getChildAt(index2);
            Intrinsics.b(child, "getChildAt(index)");
            QuestionnaireRecord.AnswerModel answer = (QuestionnaireRecord.AnswerModel) item.getAnswerList().get(index2);
            ((RadioButton) child).setText(answer.getAnswerText());
        }
        // The stored choice is restored while the listener is still detached, so neither callback
        // is called.
        holder.answerGroup.check(item.getCheckedIndex());
        // A new listener on each bind captures the current record, not the one this holder showed
        // before.
        holder.answerGroup.setOnCheckedChangeListener(new AnswerSelectListener(this, item));
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }
}
