/*
 * A no-argument callback that closes the race screen by calling finishAfterTransition on the
 * RaceGameActivity it was given, so any exit transition runs before the activity finishes.
 */
package app.game.race;

import tech.velvivan.jalrivia.course.game.race.RaceGameActivity;

public final class FinishRaceAction extends b1.t.c.k implements b1.t.b.a<kotlin.Unit> {
    public final RaceGameActivity activity;

    public FinishRaceAction(RaceGameActivity raceGameActivity) {
        super(0);
        this.activity = raceGameActivity;
    }

    @Override
    public kotlin.Unit a() {
        this.activity.finishAfterTransition();
        return b1.m.a;
    }
}
