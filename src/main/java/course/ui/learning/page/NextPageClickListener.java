/*
 * Click handler for the next-page button that moves CourseLearningActivity through its pages of
 * questions and ignores clicks within one second of the last accepted one. Before the final page
 * it disables the button, increments the shared counter, loads that page's questions and refreshes
 * the progress strip. On the final page it finishes the training instead.
 */
package course.ui.learning.page;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b1.t.c.Intrinsics;

import java.util.List;

import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;
import tech.velvivan.jalrivia.full.R;

public final class NextPageClickListener implements View.OnClickListener {
    /**
     * Time of the last accepted click in milliseconds. It starts at 0, so the first click always
     * passes.
     */
    public long lastClickTime;
    public final CourseLearningActivity activity;
    public final List questions;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Debounce: a click 800 ms after the previous accepted one is dropped, while one 1200 ms
        // after it is handled.
        if (currentTime - this.lastClickTime > 1000) {
            this.lastClickTime = currentTime;
            if (this.activity.counter < this.questions.size() - 1) {
                Button button = (AppCompatButton) this.activity.findCachedView(R.id.btn_next_page);
                Intrinsics.d(button, "btn_next_page");
                // AnswerLabelAction enables the button again once each question on the new page
                // has a label.
                button.setEnabled(false);
                CourseLearningActivity centerActivity = this.activity;
                int nextPage = ++this.activity.counter;
                centerActivity.setAnswers((List) this.questions.get(nextPage));
                this.activity.getProgressAdapter().notifyDataSetChanged();
                // If the marker for the new page lies past the last visible item, scroll the
                // progress list toward its end.
                if (((LinearLayoutManager) this.activity.progressLayoutManager.getValue()).findLastVisibleItemPosition() < this.activity.counter) {
                    ((RecyclerView) this.activity.findCachedView(R.id.progress_questions)).smoothScrollToPosition(this.activity.answerGroups.size());
                }
            } else {
                this.activity.finishTraining();
            }
        }
    }

    public NextPageClickListener(long interval, CourseLearningActivity activity, List questions) {
        this.activity = activity;
        this.questions = questions;
    }
}
