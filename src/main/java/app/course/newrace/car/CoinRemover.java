/*
 * A Runnable that, when run, looks up the activity's coin container and removes the captured coin
 * view from it, taking the coin off screen. It holds no other state.
 */
package app.course.newrace.car;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.velvivan.jalrivia.course.game.newrace.NewRaceGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class CoinRemover implements Runnable {
  public final NewRaceGameActivity $activity;
  public final View $view;

  public CoinRemover(
      View view, float f, float f2, float f3, float f4, float f5, NewRaceGameActivity newRaceGameActivity, CarInfo carInfo) {
    this.$view = view;
    this.$activity = newRaceGameActivity;
  }

  @Override
  public final void run() {
    ConstraintLayout constraintLayout =
        (ConstraintLayout) this.$activity._$_findCachedViewById(R.id.container_coin);
    constraintLayout.removeView(this.$view);
  }
}
