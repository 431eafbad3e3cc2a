/*
 * Two-argument callback that stores the option the learner picked for one question on the current
 * page of CourseLearningActivity. It then enables the next-page button only once every question on
 * that page has an option label. It reads the activity's answerGroups and counter, so counter must
 * index an existing page and the index argument must be a position within that page.
 */
package course.ui.learning.page;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import b1.Unit;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import java.util.Iterator;
import java.util.List;

import tech.velvivan.componentbase.data.model.AnswerInfo;
import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;
import tech.velvivan.jalrivia.full.R;

public final class AnswerLabelAction extends Lambda implements Function2 {
    public final CourseLearningActivity activity;

    @Override
    public Object g(Object index, Object label) {
        int intValue = ((Number) index).intValue();
        String optionLabel = (String) label;
        Intrinsics.e(optionLabel, "optionLabel");
        CourseLearningActivity centerActivity = activity;
        // answerGroups holds one list of answers per page, and counter selects the page now on
        // screen.
        List<AnswerInfo> list = centerActivity.answerGroups.get(centerActivity.counter);
        AnswerInfo answerInfo = list.get(intValue);
        answerInfo.setOptionLabel(optionLabel);
        // The index of the last attention sample taken when the option was picked (the course view model's
        // timestamps, one per attention value), floored at zero: 3 samples give 2, none give 0.
        answerInfo.setTimestampOffset(Math.max(activity.getCourseViewModel().getTimestamps().size() - 1, 0));
        Button button = (AppCompatButton) activity.findCachedView(R.id.btn_next_page);
        Intrinsics.d(button, "btn_next_page");
        // Any answer still without a label disables the button and returns early, and an empty
        // page falls through and enables it. Example: labels [A, null, C, D] disable the button,
        // while [A, B, C, D] enable it.
        if (!list.isEmpty()) {
            Iterator<AnswerInfo> it = list.iterator();
            while (it.hasNext()) {
                if (!(it.next().getOptionLabel() != null)) {
                    button.setEnabled(false);
                    return Unit.a;
                }
            }
        }
        button.setEnabled(true);
        return Unit.a;
    }

    public AnswerLabelAction(CourseLearningActivity activity) {
        super(2);
        this.activity = activity;
    }
}
