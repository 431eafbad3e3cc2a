/*
 * A no-argument lambda that creates a new RaceSoundEffects for the captured context each time it
 * is invoked. It keeps no instance between calls.
 */
package app.course.newrace.car;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RaceSoundProvider extends Lambda implements Function0 {
  public final Context $context;

  public RaceSoundProvider(Context context) {
    super(0);
    this.$context = context;
  }

  @Override
  public final Object invoke() {
    return new RaceSoundEffects(this.$context);
  }
}
