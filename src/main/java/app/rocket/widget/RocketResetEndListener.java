/*
 * Animator listener that calls RocketView.playFireLevel1 on the stored view once the animation it
 * listens to ends; no other event has any effect.
 */
package app.rocket.widget;

import android.animation.Animator;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;

/**
 * @see [RocketView.playFireLevel1]
 */
public final class RocketResetEndListener implements Animator.AnimatorListener {

    public final RocketView view;

    public RocketResetEndListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Fires after a cancel as well, since Android reports onAnimationEnd after
        // onAnimationCancel.
        RocketView.playFireLevel1(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
