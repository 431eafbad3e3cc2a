/*
 * Animator listener that, when the animation ends or is cancelled, calls j on the Lottie view's
 * g_2 field and then runs onEnd. Because of this order, onEnd runs only after that call has
 * returned.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final LottieAnimationView lottieView;
    public final Function0 onEnd;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.lottieView.g_2.j();
        this.onEnd.invoke();
    }

    public ShowAnimatorListener(LottieAnimationView lottieView, Function0 onEnd) {
        super();
        this.lottieView = lottieView;
        this.onEnd = onEnd;
    }
}
