package course.ui.learning.page;

import app.recycler.ItemAdapter;

import kotlin.jvm.functions.Function0;

import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;
import tech.velvivan.jalrivia.full.R;

/**
 * Makes the learning activity's progress adapter: one course_item_question_index cell a page, its item the page's
 * index, bound by QuestionIndexBinder against the activity's current page.
 */
public final class ProgressAdapterFactory implements Function0<ItemAdapter<Integer>> {
    public final CourseLearningActivity activity;

    public ProgressAdapterFactory(CourseLearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public ItemAdapter<Integer> invoke() {
        // 2: the default diff callback (ItemDiffCallback).
        return new ItemAdapter<>(R.layout.course_item_question_index, null, new QuestionIndexBinder(this), 2);
    }
}
