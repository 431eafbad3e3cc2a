/*
 * Binds one cell of the page-progress strip. It shows the page number counted from 1 and sets a
 * new ProgressIndicatorDrawable as the background. The drawable's flags come from the cell's
 * position compared with the activity's current counter and the total page count.
 */
package course.ui.learning.page;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import b1.Unit;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import app.recycler.ItemViewHolder;
import course.dialog.feedback.ProgressIndicatorDrawable;
import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;
import tech.velvivan.jalrivia.full.R;

public final class QuestionIndexBinder extends Lambda implements Function2 {
    public final ProgressAdapterFactory owner;

    @Override
    public Object g(Object receiver, Object position) {
        ItemViewHolder holder = (ItemViewHolder) receiver;
        int position2 = ((Number) position).intValue();
        Intrinsics.e(holder, "$receiver");
        TextView text = (AppCompatTextView) holder.getContainerView().findViewById(R.id.text_question_index);
        text.setText(String.valueOf(position2 + 1));
        ProgressIndicatorDrawable indicator = new ProgressIndicatorDrawable(owner.activity);
        CourseLearningActivity activity = owner.activity;
        int counter = activity.counter;

        // Example with counter 2 and 5 pages: cell 2 is highlighted, cells 0 to 2 are colored,
        // leftFlat is set on cell 0 and rightFlat on cell 4.
        indicator.highlighted = position2 == counter;
        indicator.colored = position2 <= counter;
        indicator.leftFlat = position2 == 0;
        indicator.rightFlat = position2 == activity.answerGroups.size() - 1;
        text.setBackground(indicator);
        return Unit.a;
    }

    public QuestionIndexBinder(ProgressAdapterFactory owner) {
        super(2);
        this.owner = owner;
    }
}
