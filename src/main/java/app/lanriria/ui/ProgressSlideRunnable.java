/*
 * When run, slides the progress container down from one full height above its laid-out place to
 * that place, over 1500 ms at constant speed. When the slide ends, it plays the gear Lottie
 * animation.
 */
package app.lanriria.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class ProgressSlideRunnable implements Runnable {
    public final LanriRiaGameActivity activity;

    public ProgressSlideRunnable(LanriRiaGameActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // The height is read at run time. Before layout it is 0 and the container does not visibly
        // move.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(((ConstraintLayout)this.activity._$_findCachedViewById(R.id.progress_container)), View.TRANSLATION_Y, new float[]{((float)(-1)) * ((float)((ConstraintLayout)this.activity._$_findCachedViewById(R.id.progress_container)).getHeight()), 0f});
        // A repeat count of 0 plays the slide once.
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(1500L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            // Android also calls this after a cancel, so the gear plays even if the slide is cut
            // short.
            @Override
            public void onAnimationEnd(Animator animator) {
                ((LottieAnimationView)ProgressSlideRunnable.this.activity._$_findCachedViewById(R.id.gear)).playAnimation();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        objectAnimator.start();
    }
}
