/*
 * Reacts to an unlock result. A true value shows a short success toast in the fragment's context
 * and then reapplies the fragment's category arguments; a false value does nothing.
 */
package app.training.fragment;

import android.content.Context;
import android.widget.Toast;

import b1.t.c.j;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

public final class UnlockObserver<T> implements f0<T> {
    public final CommonCategoryFragment fragment;

    public UnlockObserver(CommonCategoryFragment commonCategoryFragment) {
        this.fragment = commonCategoryFragment;
    }

    @Override
    public final void a(T t) {
        // The value is cast to Boolean and unboxed, so a null value throws NullPointerException.
        if ((Boolean) t) {
            Context requireContext = this.fragment.requireContext();
            j.d(requireContext, "requireContext()");
            // The duration 0 is Toast.LENGTH_SHORT.
            Toast makeText = Toast.makeText(requireContext, R.string.training_unlock_training_item_success, 0);
            makeText.show();
            j.b(makeText, "Toast\n        .makeText(…         show()\n        }");
            this.fragment.applyCategoryArguments();
        }
    }
}
