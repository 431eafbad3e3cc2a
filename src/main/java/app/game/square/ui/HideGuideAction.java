/*
 * Callback that stores true under key_square_show_guide in the repository's shared preferences and
 * then starts the square game by calling the activity's startGame with false.
 */
package app.game.square.ui;

import b1.m;
import b1.t.c.k;

import app.course.training.BaseGameActivity;

import tech.velvivan.jalrivia.course.dimension.square.SquareGameActivity;

public final class HideGuideAction extends k implements b1.t.b.a<kotlin.Unit> {
    public final SquareGameActivity activity;

    @Override
    public kotlin.Unit a() {
        this.hideGuide();
        return m.a;
    }

    public HideGuideAction(SquareGameActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void hideGuide() {
        int showGuideKey = SquareGameActivity.ZERO_VALUE;
        // The flag is written before startGame runs, so it is already stored whatever the game
        // start does.
        this.activity.getViewModel().repository.sharedPreferences.putBoolean("key_square_show_guide", true);
        this.activity.startGame(false);
    }
}
