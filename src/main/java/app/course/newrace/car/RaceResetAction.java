package app.course.newrace.car;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.game.newrace.NewRaceCarView.SetLevelAction;

/**
 * A no-argument lambda that plays the loop on the current state of the view enclosing the captured
 * SetLevelAction. currentState is read at invoke time, so a state replaced after construction is
 * the one that plays.
 */
public final class RaceResetAction extends Lambda implements Function0 {
  public final SetLevelAction owner;

  public RaceResetAction(SetLevelAction setLevelAction) {
    super(0);
    this.owner = setLevelAction;
  }

  @Override
  public final Object invoke() {
    this.owner.outer.currentState.playLoop();
    return Unit.INSTANCE;
  }
}
