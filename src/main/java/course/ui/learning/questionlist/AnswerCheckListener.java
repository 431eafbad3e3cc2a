/*
 * Radio-group listener for QuestionListAdapter rows. It stores the chosen index on the bound
 * QuestionModel so a later bind can restore it. It then reports the row's adapter position and the
 * option's label through the adapter's onAnswerSelected callback, if one is set.
 */
package course.ui.learning.questionlist;

import android.widget.RadioGroup;

import b1.t.b.Function2;

import app.learning.model.DisplayAnswerModel;
import app.learning.model.QuestionModel;

import java.util.List;

public final class AnswerCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final QuestionListAdapter adapter;

    public final QuestionModel item;

    public final QuestionListAdapter.QuestionViewHolder holder;


    public AnswerCheckListener(QuestionListAdapter adapter, QuestionModel item, QuestionListAdapter.QuestionViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int index) {
        this.item.checked = true;
        // The checked id serves as an index because QuestionListAdapter gives each button its
        // position as its id.
        this.item.checkedIndex = index;
        List<DisplayAnswerModel> answers = this.item.displayAnswerList;
        if (answers != null) {
            // A null answer list, a null answer or a null callback each skip the report without
            // error, but the choice is already stored above.
            DisplayAnswerModel answer = answers.get(index);
            if (answer != null) {
                Function2 listener = this.adapter.onAnswerSelected;
                if (listener != null) {
                    listener.invoke(this.holder.getAdapterPosition(), answer.optionLabel);
                }
            }
        }
    }
}
