/*
 * Clears the car's animating flag when its bias animation ends, so CarSpeedUpdater can start the
 * next one. Cancel, repeat and start events do nothing, but Android's Animator also calls
 * onAnimationEnd after a cancel, so a cancelled animation still clears the flag.
 */
package app.game.race;

import android.animation.Animator;

public final class CarAnimatorListener implements Animator.AnimatorListener {
    public final CarSpeedUpdater speedUpdater;

    public CarAnimatorListener(CarSpeedUpdater carSpeedUpdater, float f) {
        this.speedUpdater = carSpeedUpdater;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.speedUpdater.$car.setAnimating(false);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
