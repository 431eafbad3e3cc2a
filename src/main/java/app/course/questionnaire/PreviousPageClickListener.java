/*
 * Click handler that moves the fragment's questionnaire pager back one page, looking the pager up
 * again on every click.
 */
package app.course.questionnaire;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import b1.t.c.j;

import tech.velvivan.jalrivia.course.ui.fragment.FocusQuestionnaireFragment;
import tech.velvivan.jalrivia.full.R;

public final class PreviousPageClickListener implements View.OnClickListener {

   public final FocusQuestionnaireFragment fragment;

   public PreviousPageClickListener(FocusQuestionnaireFragment focusQuestionnaireFragment) {
      fragment = focusQuestionnaireFragment;
   }

   @Override
   public final void onClick(View view) {
      ViewPager2 pager = (ViewPager2)fragment.findCachedView(R.id.pager_questionnaire);
      j.d(pager, "pager_questionnaire");
      // On the first page this asks for item -1, which ViewPager2 clamps to 0, so the pager stays
      // where it is.
      pager.setCurrentItem(pager.getCurrentItem() - 1);
   }

}
