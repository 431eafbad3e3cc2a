/*
 * Animator listener that passes the stored view to RocketView.playFireLevel3 when its animation
 * ends and ignores start, repeat and cancel.
 */
package app.rocket.widget;

import android.animation.Animator;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;

/**
 * @see [RocketView.playFireLevel3]
 */
public final class RocketStopEndListener implements Animator.AnimatorListener {

    public final RocketView view;

    public RocketStopEndListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reached on cancel as well as on a normal finish, because Android follows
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
