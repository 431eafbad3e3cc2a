/*
 * Animator listener that hands the stored view to RocketView.playFireLevel3 once its animation
 * ends, doing nothing on start, repeat or cancel.
 */
package app.rocket.widget;

import android.animation.Animator;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;

/**
 * @see [RocketView.playFireLevel3]
 */
public final class RocketFlyEndListener implements Animator.AnimatorListener {

    public final RocketView view;

    public RocketFlyEndListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after a cancel as well as after a normal finish, because Android follows
        // onAnimationCancel with onAnimationEnd.
        RocketView.playFireLevel3(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
