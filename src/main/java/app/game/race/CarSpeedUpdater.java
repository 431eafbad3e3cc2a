/*
 * Turns a speed value from CarView's listener into a vertical-bias animation of that car. A speed
 * that arrives while the car is still animating is dropped. Otherwise a ValueAnimator runs from
 * the current bias to the new one; VerticalBiasListener gets each frame and CarAnimatorListener
 * clears the flag at the end. For track index 3, while training has started and the view model is
 * not ready, the same speed also sets the background scroll speed and the audio playback speed.
 */
package app.game.race;

import android.animation.ValueAnimator;

import tech.velvivan.jalrivia.course.game.race.RaceGameActivity;
import tech.velvivan.jalrivia.course.game.race.RaceGameSurfaceView;
import tech.velvivan.jalrivia.full.R;

public final class CarSpeedUpdater extends b1.t.c.k implements b1.t.b.l<Integer, kotlin.Unit> {
    public final CarView $car;
    public final int $trackIndex;
    public final RaceGameActivity $activity;

    public CarSpeedUpdater(CarView carView, int i, RaceGameActivity raceGameActivity) {
        super(1);
        this.$car = carView;
        this.$trackIndex = i;
        this.$activity = raceGameActivity;
    }

    @Override
    public kotlin.Unit j(Integer obj) {
        int intValue = ((Number) obj).intValue();
        // The flag is set before anything else, so a second call made during this animation
        // returns at once.
        if (!this.$car.animating) {
            this.$car.setAnimating(true);
            // higher speed moves the car further up (smaller bias), in steps of 0.1
            float f = (100 - intValue) / 10 / 10.0f;
            if (!this.$activity.getViewModel().isReady() && this.$trackIndex == 3 && this.$activity.isTrainingStarted()) {
                // Example: speed 50 runs the background and the audio at 0.5.
                float f2 = ((float) intValue) / 100.0f;
                ((RaceGameSurfaceView) this.$activity.findCachedView(R.id.surfaceview_background)).setSpeed(f2);
                this.$activity.getAudioPlayer().setPlaybackSpeed(f2);
            }
            CarView carView = this.$car;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(carView.getPlayerVerticalBias(), f);
            // The duration scales with the distance travelled. Example: raceDurationMs 10000
            // moving from bias 1.0 to 0.2 passes 8000 to y0.o.a.i.L0.
            valueAnimator.setDuration(y0.o.a.i.L0(((float) this.$activity.raceDurationMs) * Math.abs(f - this.$car.getPlayerVerticalBias())));
            valueAnimator.addUpdateListener(new VerticalBiasListener(this, f));
            valueAnimator.addListener(new CarAnimatorListener(this, f));
            valueAnimator.start();
            // The started animator is kept on the car through setAnimator.
            carView.setAnimator(valueAnimator);
        }
        return b1.m.a;
    }
}
