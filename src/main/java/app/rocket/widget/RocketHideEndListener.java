/*
 * Animator listener that, at the end of its animation, calls RocketView.playFireLevel1 with the
 * view it was built with; its other three events do nothing.
 */
package app.rocket.widget;

import android.animation.Animator;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;

/**
 * @see [RocketView.playFireLevel1]
 */
public final class RocketHideEndListener implements Animator.AnimatorListener {

    public final RocketView view;

    public RocketHideEndListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation also reaches here, since Android always follows onAnimationCancel
        // with onAnimationEnd.
        RocketView.playFireLevel1(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
