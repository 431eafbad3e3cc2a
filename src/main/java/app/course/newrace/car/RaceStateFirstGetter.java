/*
 * A lambda that returns the left car distance from the owner's carOffset. It reads carOffset on
 * every call, so a newly assigned CarInfo is picked up.
 */
package app.course.newrace.car;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RaceStateFirstGetter extends Lambda<Float> implements Function0<Float> {
  public final NewRaceCarViewModel owner;

  public RaceStateFirstGetter(NewRaceCarViewModel newRaceCarViewModel) {
    super(0);
    this.owner = newRaceCarViewModel;
  }

  @Override
  public final Float invoke() {
    return this.owner.carOffset.leftCarDistance;
  }
}
