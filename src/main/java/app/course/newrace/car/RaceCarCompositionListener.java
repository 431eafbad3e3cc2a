/*
 * A callback given the loaded Lottie composition for the player's car view. It scales the
 * animation so its bounds width matches carWidth, and reverses the playback speed when the view's
 * reverse flag is set. Unlike the bot car callback, it sets no repeat count.
 */
package app.course.newrace.car;

import com.airbnb.lottie.LottieComposition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.course.game.newrace.NewRaceCarView;

public final class RaceCarCompositionListener extends Lambda implements Function1 {
  public final NewRaceCarView $raceCarView;

  @Override
  public final Object invoke(Object obj) {
    LottieComposition composition = (LottieComposition) obj;
    this.$raceCarView.setScale(((float) this.$raceCarView.carWidth) / composition.getBounds().width());
    NewRaceCarView newRaceCarView = this.$raceCarView;
    if (newRaceCarView.reverse) {
      newRaceCarView.reverseAnimationSpeed();
    }
    return Unit.INSTANCE;
  }

  public RaceCarCompositionListener(NewRaceCarView newRaceCarView) {
    super(1);
    this.$raceCarView = newRaceCarView;
  }
}
