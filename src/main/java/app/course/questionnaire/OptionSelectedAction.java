/*
 * Two-argument callback that stores the chosen option for a question in the fragment's view model.
 * It then passes a new QuestionnaireAutoAdvanceCoroutine, built around this action, to i.l0 along
 * with v.a of the fragment.
 */
package app.course.questionnaire;

import b1.m;
import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;

import tech.velvivan.jalrivia.course.ui.fragment.FocusQuestionnaireFragment;

import x0.n.v;

import y0.o.a.i;

/**
 * Action for the currently-selected option in the question list
 */
public final class OptionSelectedAction extends k implements b1.t.b.Function2 {
   public final FocusQuestionnaireFragment fragment;

   public OptionSelectedAction(FocusQuestionnaireFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
    public Object g(Object id, Object label) {
        // The first argument must be a Number and its long value is the question id, so any other
        // type throws ClassCastException here.
        long questionId = ((Number) id).longValue();
        final String optionLabel = (String) label;
        j.e(optionLabel, "optionLabel");
        // The option is stored before the follow-up work is created and handed off.
        fragment.getViewModel().selectOption(questionId, optionLabel);
        i.l0(v.a(fragment), null, null, new
             QuestionnaireAutoAdvanceCoroutine(this,null), 3, null);
        return m.a;
    }
}
