/*
 * Handles the two forward buttons of a FocusQuestionnaireFragment. When isCurrentAnswered reports
 * the shown question as answered, mode 0 posts TRUE to submitting of the view model and mode 1
 * moves the questionnaire pager on by one page. Otherwise both modes show a short toast with the
 * course_answer_invalid string and change no state, so the user stays on the same question.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import tech.velvivan.jalrivia.course.ui.fragment.FocusQuestionnaireFragment;
import tech.velvivan.jalrivia.full.R;

/**
 * Submits or moves to the next question when the current one is answered, else shows a hint.
 */
public final class QuestionnaireNextClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // The answer check runs before any state change, so an unanswered question never
                // submits and never advances.
                if (FocusQuestionnaireFragment.isCurrentAnswered((FocusQuestionnaireFragment) this.fragment)) {
                    ((FocusQuestionnaireFragment)this.fragment).getViewModel().submitting.k(Boolean.TRUE);
                    return;
                }
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Context context = ((FocusQuestionnaireFragment)this.fragment).requireContext();
                b1.t.c.j.d(context, "requireContext()");
                Context applicationContext = context.getApplicationContext();
                b1.t.c.j.d(applicationContext, "requireContext().applicationContext");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast toast = Toast.makeText(applicationContext, R.string.course_answer_invalid, 0);
                toast.show();
                b1.t.c.j.b(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                return;
            }
            case 1: {
                if (FocusQuestionnaireFragment.isCurrentAnswered((FocusQuestionnaireFragment) this.fragment)) {
                    ViewPager2 t = (ViewPager2)((FocusQuestionnaireFragment)this.fragment).findCachedView(R.id.pager_questionnaire);
                    b1.t.c.j.d(t, "pager_questionnaire");
                    // Index 2 of 5 moves to index 3; ViewPager2 clamps an index past the last
                    // page, so a tap on the last question stays there.
                    t.setCurrentItem(t.getCurrentItem() + 1);
                    return;
                }
                Context context = ((FocusQuestionnaireFragment)this.fragment).requireContext();
                b1.t.c.j.d(context, "requireContext()");
                Context applicationContext = context.getApplicationContext();
                b1.t.c.j.d(applicationContext, "requireContext().applicationContext");
                Toast toast = Toast.makeText(applicationContext, R.string.course_answer_invalid, 0);
                toast.show();
                b1.t.c.j.b(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                return;
            }
        }
        // Other modes throw NullPointerException.
        throw null;
    }

    /**
     * obj must be a FocusQuestionnaireFragment; it is cast on each click, not here.
     */
    public QuestionnaireNextClickListener(int i, Object obj) {
        this.mode = i;
        this.fragment = obj;
    }
}
