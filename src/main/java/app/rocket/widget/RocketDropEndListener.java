/*
 * Animator listener that starts RocketView.playFireLevel1 on the stored view when its animation
 * ends; the start, repeat and cancel events are ignored.
 */
package app.rocket.widget;

import android.animation.Animator;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;

/**
 * @see [RocketView.playFireLevel1]
 */
public final class RocketDropEndListener implements Animator.AnimatorListener {

    public final RocketView view;

    public RocketDropEndListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel too, so the fire level also starts
        // when the animation is cut short.
        RocketView.playFireLevel1(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
