/*
 * RecyclerView adapter that shows each QuestionModel as a title over a RadioGroup of styled option
 * buttons, one per display answer. A bind reuses a row's buttons when their count matches and
 * rebuilds them otherwise. It then sets the texts, restores checkedIndex and only after that
 * attaches an AnswerCheckListener, so restoring the state reports no choice. Picks reach the owner
 * through onAnswerSelected, which may be left null.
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
import app.learning.model.DisplayAnswerModel;
import app.learning.model.QuestionModel;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class QuestionListAdapter extends RecyclerView.Adapter {


    /**
     * Set by the owner after construction. While it is null, picks are still stored on the
     * QuestionModel but not reported.
     */
    public Function2<? super Integer, ? super String, Unit> onAnswerSelected;
    public final Context context;
    /**
     * Not final, so it can be replaced. getItemCount and onBindViewHolder read it on each call.
     */
    public List<QuestionModel> items;
    public final float textSize;
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Holds the title view and answer group, each looked up once per inflated row.
     */
    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {

        public final TextView questionText;
        public final RadioGroup answerGroup;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.e(itemView, "itemView");
            TextView view = (TextView) itemView.findViewById(R.id.tv_title_question);
            Intrinsics.d(view, "itemView.tv_title_question");
            this.questionText = view;
            RadioGroup group = (RadioGroup) itemView.findViewById(R.id.rg_answer);
            Intrinsics.d(group, "itemView.rg_answer");
            this.answerGroup = group;
        }
    }

    public QuestionListAdapter(Context context, List<QuestionModel> data) {
        super();
        Intrinsics.e(context, "context");
        Intrinsics.e(data, "data");
        this.context = context;
        this.items = data;
        this.textSize = 16.0F;
        // Fixed button size of 154 by 40 dp, converted to pixels once at construction.
        this.itemWidth = ViewUtils.dpToPx(154.0F);
        this.itemHeight = ViewUtils.dpToPx(40.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.course_item_course_question_list, parent, false);
        Intrinsics.d(itemView, "itemView");
        return new QuestionListAdapter.QuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuestionListAdapter.QuestionViewHolder holder = (QuestionListAdapter.QuestionViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        QuestionModel item = this.items.get(position);
        // Detaching the listener first keeps check() and the view changes below from firing the
        // previous row's listener with this row's state.
        holder.answerGroup.setOnCheckedChangeListener(null);
        int index2 = 0;
        rebuild: {
            if (holder.answerGroup.getChildCount() != 0) {
                List<DisplayAnswerModel> question = item.displayAnswerList;
                // A recycled row with the same number of answers keeps its buttons, and only their
                // texts and checked state change below.
                if (question != null && holder.answerGroup.getChildCount() == question.size()) {
                    // the existing buttons are reused
                    break rebuild;
                }
            }
            // Reached with zero children, a count mismatch or a null answer list. With a null
            // list, old buttons are removed and none are added.
            if (holder.answerGroup.getChildCount() != 0) {
                holder.answerGroup.removeAllViews();
            }

            List<DisplayAnswerModel> answers = item.displayAnswerList;
            if (answers != null) {
                int i = 0;

                for (DisplayAnswerModel answer : answers) {
                    int index = i;
                    if (i < 0) {
                        b1.o.e_2.G();
                        throw null;
                    }
                    RadioGroup group = holder.answerGroup;
                    RadioButton button = new RadioButton(this.context);
                    // Button ids equal their positions, so check(checkedIndex) and the listener's
                    // checked id both act as indices into displayAnswerList.
                    button.setId(index);
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(this.itemWidth, this.itemHeight);
                    // Gravity 17 is Gravity.CENTER, text alignment 4 is TEXT_ALIGNMENT_CENTER, and
                    // unit 2 in setTextSize is sp.
                    params.gravity = 17;
                    Context buttonContext = button.getContext();
                    Intrinsics.d(buttonContext, "context");
                    params.setMarginEnd(buttonContext.getResources().getDimensionPixelSize(R.dimen.base_medium_size));
                    button.setLayoutParams(params);
                    // Removing the radio circle leaves the background selector as the only sign of
                    // the checked state.
                    button.setButtonDrawable(null);
                    button.setTextAlignment(4);
                    button.setTextSize(2, this.textSize);
                    // Checked text uses -1, which is opaque white. The empty state comes last in
                    // the list, so every other state falls back to the secondary text color.
                    int[] colors = new int[]{-1, x0.h.c.a.b(button.getContext(), R.color.base_textColorSecondary)};
                    int[][] states = new int[][]{{android.R.attr.state_checked}, new int[0]};
                    button.setTextColor(new ColorStateList(states, colors));
                    button.setBackground(button.getContext().getDrawable(R.drawable.course_answer_text_bg_selector));
                    // Each button gets a CheckedTypefaceListener, so the checked option is shown
                    // in bold.
                    button.setOnCheckedChangeListener(new CheckedTypefaceListener(button));
                    group.addView(button);
                    i = index + 1;
                }
            }
        }


        holder.questionText.setText(item.questionText);
        ViewGroup answerGroup = holder.answerGroup;
        int childCount = answerGroup.getChildCount();

        // Texts are set on every bind, whether or not the buttons were reused, so a recycled row
        // shows this item's answers.
        for (; index2 < childCount; ++index2) {
            View child = answerGroup.getChildAt(index2);
            Intrinsics.b(child, "getChildAt(index)");
            List<DisplayAnswerModel> answerList = item.displayAnswerList;
            if (answerList != null) {
                DisplayAnswerModel answer = answerList.get(index2);
                if (answer != null) {
                    ((RadioButton) child).setText(answer.answerText);
                }
            }
        }
        holder.answerGroup.check(item.checkedIndex);
        // A new listener is made on each bind so it captures this row's item and holder, not those
        // of the row's previous occupant.
        holder.answerGroup.setOnCheckedChangeListener(new AnswerCheckListener(this, item, holder));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
