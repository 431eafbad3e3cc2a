/*
 * Reacts to the questionnaire pager settling on a page. Unless the current question is already
 * answered, it has the fragment speak that page's record. It relabels the shared next button and
 * gives it a new QuestionnaireNextClickListener, then updates the progress display. The last page
 * gets the commit label and listener mode 0, and every other page gets the next-question label and
 * mode 1.
 */
package app.course.questionnaire;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;
import tech.velvivan.jalrivia.course.ui.fragment.FocusQuestionnaireFragment;
import tech.velvivan.jalrivia.full.R;

import unnamed.QuestionnaireNextClickListener;

import y0.l.a.g;

public final class QuestionPageChangeCallback extends ViewPager2.OnPageChangeCallback {
   public final FocusQuestionnaireFragment fragment;
   /**
    * Indexed by pager position, so it must hold at least as many records as the pager has pages.
    */
   public final List<QuestionnaireRecord> pages;
   /**
    * Passed in separately from pages and not checked against pages.size().
    */
   public final int pageCount;

   public QuestionPageChangeCallback(FocusQuestionnaireFragment questionnaireFragment, List<
         QuestionnaireRecord> questionnairePages, int pages) {
      fragment = questionnaireFragment;
      this.pages = questionnairePages;
      this.pageCount = pages;
   }

   @Override
   public void onPageSelected(int position) {
      g.a("onPageSelected, position = " + position);
      if (!FocusQuestionnaireFragment.isCurrentAnswered(fragment)) {
         // A position past the end of pages throws IndexOutOfBoundsException.
         FocusQuestionnaireFragment.speakRecord(fragment, (QuestionnaireRecord)pages.get(position));
      }

      FocusQuestionnaireFragment questionnaire = fragment;
      Button button;
      QuestionnaireNextClickListener action;
      // With pageCount 5, only position 4 takes this branch.
      if (position == pageCount - 1) {
         ((AppCompatButton)questionnaire.findCachedView(R.id.btn_next_page)).setText(R.string.course_commit_answer);
         button = (AppCompatButton)questionnaire.findCachedView(R.id.btn_next_page);
         action = new QuestionnaireNextClickListener(0, questionnaire);
      } else {
         ((AppCompatButton)questionnaire.findCachedView(R.id.btn_next_page)).setText(R.string.course_next_question);
         button = (AppCompatButton)questionnaire.findCachedView(R.id.btn_next_page);
         action = new QuestionnaireNextClickListener(1, questionnaire);
      }

      button.setOnClickListener(action);
      // Progress is 1-based, so position 0 with 5 pages shows 1 of 5.
      this.fragment.showProgress(position + 1, pageCount);
   }
}
