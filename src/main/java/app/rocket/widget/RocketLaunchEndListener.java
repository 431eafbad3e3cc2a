/*
 * Animator listener that chains into RocketView.playFireLevel2 for the stored view when its
 * animation ends; start, repeat and cancel are left empty.
 */
package app.rocket.widget;

import android.animation.Animator;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;

/**
 * @see [RocketView.playFireLevel2]
 */
public final class RocketLaunchEndListener implements Animator.AnimatorListener {

    public final RocketView view;

    public RocketLaunchEndListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs when the animation is cancelled, because Android calls onAnimationEnd right
        // after onAnimationCancel.
        RocketView.playFireLevel2(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
