/*
 * Turns a delivered list of LearningDimension objects into the paged question flow of
 * CourseLearningActivity. It gathers every dimension's questionList into one list and splits it
 * into pages of at most four. It then builds a matching list of blank AnswerInfo groups per page,
 * fills the progress adapter with one entry per page and attaches the next-page handler. When at
 * least one page exists, it shows the page at counter and starts training.
 */
package course.ui.learning.page;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import b1.t.c.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.learning.model.LearningDimension;
import app.learning.model.QuestionModel;
import tech.velvivan.componentbase.data.model.AnswerInfo;
import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;
import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

import y0.o.a.i;

public final class QuestionListObserver<T> implements f0 {
    public final CourseLearningActivity activity;

    @Override
    public void a(Object o) {
        Iterable<LearningDimension> it = (List<LearningDimension>) o;
        Intrinsics.d(it, "it");
        ArrayList questionLists = new ArrayList<>();
        for (LearningDimension dimension : it) {
            b1.o.e_2.a(questionLists, dimension.questionList);
        }
        Intrinsics.e(questionLists, "$this$chunked");
        Intrinsics.e(questionLists, "$this$windowed");
        int size = questionLists.size();
        // The page count is the size divided by four, rounded up. For example, 10 questions give 2
        // full pages plus 1 partial page, so the capacity is 3.
        int fullPages = size / 4;
        int partialPage = size % 4 == 0 ? 0 : 1;
        List questionList = new ArrayList<>(fullPages + partialPage);
        // split the questions into pages of at most four
        for (int start = 0; start >= 0 && size > start; start += 4) {
            // The last page takes whatever remains, so with 10 questions the pages hold 4, 4 and
            // 2.
            int pageSize = size - start;
            if (4 <= pageSize) {
                pageSize = 4;
            }
            ArrayList page = new ArrayList<>(pageSize);
            for (int k = 0; k < pageSize; k++) {
                page.add(questionLists.get(k + start));
            }
            questionList.add(page);
        }
        CourseLearningActivity centerActivity = activity;
        List<List<AnswerInfo>> answerGroups = new ArrayList<>(i.y(questionList, 10));
        Iterator pages = questionList.iterator();
        while (pages.hasNext()) {
            List<QuestionModel> pageQuestions = (List<QuestionModel>) pages.next();
            List<AnswerInfo> answers = new ArrayList<>(i.y(pageQuestions, 10));
            for (QuestionModel questionModel : pageQuestions) {
                // Each page gets one AnswerInfo per question, keyed by questionId and kept in
                // question order, so AnswerLabelAction's index argument lands on the same
                // question.
                answers.add(new AnswerInfo(questionModel.questionId, null, 0, false));
            }
            answerGroups.add(answers);
        }
        centerActivity.answerGroups = answerGroups;
        app.recycler.ItemAdapter<Integer> progressAdapter = centerActivity.getProgressAdapter();
        Collection groups = centerActivity.answerGroups;
        Intrinsics.e(groups, "$this$indices");
        // Submits the indices 0 to pages - 1 as the progress items. With no pages, the range 0..-1
        // is empty.
        progressAdapter.submitList(b1.o.e_2.K(new IntRange(0, groups.size() - 1)));
        View button = (AppCompatButton) centerActivity.findCachedView(R.id.btn_next_page);
        Intrinsics.d(button, "btn_next_page");
        // The handler holds the same questionList pages, so its bound on counter matches
        // answerGroups.
        button.setOnClickListener(new NextPageClickListener(1000L, centerActivity, questionList));
        // counter must index an existing page, so with no questions there is nothing to show.
        if (questionList.isEmpty()) {
            return;
        }
        // counter is used as-is, so it must already hold a valid page index at this point.
        centerActivity.setAnswers((List) questionList.get(centerActivity.counter));
        centerActivity.startTraining();
    }

    public QuestionListObserver(CourseLearningActivity activity) {
        this.activity = activity;
    }
}
