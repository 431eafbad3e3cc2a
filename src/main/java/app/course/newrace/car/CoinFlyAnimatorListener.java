/*
 * A per-frame update for a coin view moving along a straight line by deltaX and deltaY. Each frame
 * re-reads the player's car x and the main car distance, so the whole path is shifted along with
 * the car and the scrolled track.
 */
package app.course.newrace.car;

import android.animation.ValueAnimator;
import android.view.View;

import tech.velvivan.jalrivia.course.game.newrace.NewRaceCarView;
import tech.velvivan.jalrivia.course.game.newrace.NewRaceGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class CoinFlyAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final NewRaceGameActivity $activity;
  public final float $deltaX;
  public final float $deltaY;
  public final float $offsetY;
  public final float $startX;
  public final float $startY;
  public final View $view;

  public CoinFlyAnimatorListener(
      View view, float f, float f2, float f3, float f4, float f5, NewRaceGameActivity newRaceGameActivity, CarInfo carInfo) {
    this.$view = view;
    this.$startX = f;
    this.$deltaX = f2;
    this.$startY = f3;
    this.$deltaY = f4;
    this.$offsetY = f5;
    this.$activity = newRaceGameActivity;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    View view = this.$view;
    NewRaceCarView newRaceCarView = (NewRaceCarView) this.$activity._$_findCachedViewById(R.id.racing_car);
    // The horizontal base follows the car. At fraction 0 the translation is car x minus startX; at
    // fraction 1 it is deltaX more.
    float x = newRaceCarView.getX() - this.$startX;
    view.setTranslationX(valueAnimator.getAnimatedFraction() * this.$deltaX + x);
    View view2 = this.$view;
    NewRaceGameActivity newRaceGameActivity = this.$activity;
    NewRaceCarViewModel raceViewModel = newRaceGameActivity.getRaceViewModel();
    // Subtracting mainCarDistance ties the coin to the scrolled track. For example, startY 500,
    // distance 200, offsetY 10 and deltaY -100 give 260 halfway through.
    float f = (-raceViewModel.carOffset.mainCarDistance) + this.$startY;
    float f2 = this.$deltaY;
    view2.setTranslationY((valueAnimator.getAnimatedFraction() * f2) + f + this.$offsetY);
  }
}
