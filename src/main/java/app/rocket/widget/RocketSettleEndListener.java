/*
 * Animator listener whose only work is calling RocketView.playFireLevel2 with the stored view when
 * the animation ends; the other callbacks are empty.
 */
package app.rocket.widget;

import android.animation.Animator;

import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView;

/**
 * @see [RocketView.playFireLevel2]
 */
public final class RocketSettleEndListener implements Animator.AnimatorListener {

    public final RocketView view;

    public RocketSettleEndListener(RocketView view) {
        this.view = view;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls this after onAnimationCancel too, so a cancelled animation still starts
        // the fire level.
        RocketView.playFireLevel2(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

}
