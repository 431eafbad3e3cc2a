/*
 * Two-argument callback for a wrong answer. It stores the chosen option in the fragment's view
 * model, as OptionSelectedAction does, and then shows a ConfirmDialog with the wrong-answer
 * message and an OK button.
 */
package app.course.questionnaire;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.image.view.ConfirmDialog;

import b1.m;
import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;

import tech.velvivan.jalrivia.course.ui.fragment.FocusQuestionnaireFragment;

public final class WrongAnswerAction extends k implements b1.t.b.Function2 {
   public final FocusQuestionnaireFragment fragment;

   public WrongAnswerAction(FocusQuestionnaireFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object g(Object id, Object label) {
      // A non-Number first argument throws ClassCastException.
      long questionId = ((Number)id).longValue();
      String optionLabel = (String)label;
      j.e(optionLabel, "optionLabel");
      fragment.getViewModel().selectOption(questionId, optionLabel);
      // This local shadows the field and refers to the same fragment.
      Fragment fragment = this.fragment;
      Integer message = tech.velvivan.jalrivia.full.R.string.course_lie_flag_wrong_dialog_message;
      Context context;
      // requireContext throws IllegalStateException when the fragment is not attached to a
      // context.
      context = fragment.requireContext();
      j.d(context, "requireContext()");
      new ConfirmDialog(context, null, message, null, android.R.string.ok, 0, null, null, null, false, 490).show();
      return m.a;
   }
}
