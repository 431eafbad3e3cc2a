package app.game.square.ui;

import b1.m;
import b1.t.c.k;

import app.course.training.BaseGameActivity;

import tech.velvivan.jalrivia.course.dimension.square.SquareGameActivity;

/**
 * Runs when the square guide is hidden. It stores the guide preference and then starts the game.
 */
public final class HideGuideAction extends k implements b1.t.b.a {
    public final SquareGameActivity activity;

    @Override
    public Object a() {
        this.invoke();
        return m.a;
    }

    public HideGuideAction(SquareGameActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void invoke() {
        int showGuideKey = SquareGameActivity.KEY_SQUARE_SHOW_GUIDE;
        // The preference is written before startGame, so it is already stored when the game
        // begins.
        this.activity.getViewModel().repository.preferences.putBoolean("key_square_show_guide", true);
        BaseGameActivity.startGame$default(this.activity, false, 1, null);
    }
}
