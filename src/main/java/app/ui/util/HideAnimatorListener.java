/*
 * Animator listener that, when the animation ends, calls j on the stored drawable and then runs
 * onEnd. A cancelled animation also reaches onAnimationEnd, so both calls run then too.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final y0.a.a.j drawable;
    public final Function0 onEnd;

    public HideAnimatorListener(y0.a.a.j drawable, Function0 onEnd) {
        super();
        this.drawable = drawable;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.drawable.j();
        this.onEnd.invoke();
    }
}
