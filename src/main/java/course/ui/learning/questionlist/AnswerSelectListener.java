/*
 * Radio-group listener for QuestionnaireAdapter rows. It stores the chosen index on the record and
 * passes the question id and option label to one of the adapter's two callbacks.
 */
package course.ui.learning.questionlist;

import android.widget.RadioGroup;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;

public final class AnswerSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final QuestionnaireAdapter adapter;
    public final QuestionnaireRecord record;

    public AnswerSelectListener(QuestionnaireAdapter adapter, QuestionnaireRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int index) {
        this.record.setChecked(true);
        this.record.setCheckedIndex(index);
        // The checked id works as a list index because the adapter gives each button its position
        // as its id.
        QuestionnaireRecord.AnswerModel checkedAnswer = (QuestionnaireRecord.AnswerModel) this.record.getAnswerList().get(index);
        // A lie-check question whose chosen text differs from getDefaultAnswer goes to
        // onLieWrongCheckListener. Every other choice, including a matching one, goes to
        // onAnswerCheckListener.
        Function2 onAnswerCheckListener = this.record.getLieFlag() && !Intrinsics.a(this.record.getDefaultAnswer(), checkedAnswer.getAnswerText()) ? this.adapter.onLieWrongCheckListener : this.adapter.onAnswerCheckListener;
        onAnswerCheckListener.g(this.record.getQuestionId(), checkedAnswer.getOptionLabel());
    }
}
