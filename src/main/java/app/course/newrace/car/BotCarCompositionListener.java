/*
 * A one-argument Kotlin lambda that receives a loaded LottieComposition and configures the
 * captured bot car view. It returns Unit, so it can be passed wherever a Function1 is expected.
 */
package app.course.newrace.car;

import com.airbnb.lottie.LottieComposition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.course.game.newrace.BotCarView;

public final class BotCarCompositionListener extends Lambda implements Function1 {
  public final BotCarView $carView;

  public BotCarCompositionListener(BotCarView botCarView) {
    super(1);
    this.$carView = botCarView;
  }

  @Override
  public final Object invoke(Object obj) {
    LottieComposition composition = (LottieComposition) obj;
    // loop forever and fit the animation to the view's target width
    this.$carView.setRepeatCount(-1);
    // For example, a carWidth of 120 and a bounds width of 240 give a scale of 0.5. A bounds width
    // of 0 gives an infinite scale, because the division is done in float.
    this.$carView.setScale(((float) this.$carView.carWidth) / composition.getBounds().width());
    return Unit.INSTANCE;
  }
}
