/*
 * A Runnable that moves the captured image view up by the main car distance plus half of the
 * view's own height, both read at the moment it runs.
 */
package app.course.newrace.car;

import android.widget.ImageView;

import tech.velvivan.jalrivia.course.game.newrace.NewRaceGameActivity;

public final class RacingCarOffsetTask implements Runnable {
  public final NewRaceGameActivity $activity;
  public final ImageView $view;

  public RacingCarOffsetTask(ImageView imageView, NewRaceGameActivity newRaceGameActivity, int i) {
    this.$view = imageView;
    this.$activity = newRaceGameActivity;
  }

  @Override
  public final void run() {
    ImageView imageView = this.$view;
    NewRaceCarViewModel raceViewModel = this.$activity.getRaceViewModel();
    // height/2 uses integer division, so a 75-pixel view adds 37, and a distance of 200 then gives
    // a translationY of -237.
    imageView.setTranslationY((-(raceViewModel.carOffset.mainCarDistance
            + ((float) (this.$view.getHeight() / 2)))));
  }
}
