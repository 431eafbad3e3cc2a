/*
 * Callback holding an NBackActivity: it writes true under key_face_show_guide in the repository's
 * shared preferences, then calls startGame(false).
 */
package app.course.nback;

import b1.m;
import b1.t.c.k;

import app.course.base.BaseEvaluationActivity;
import app.course.training.BaseGameActivity;

import tech.velvivan.jalrivia.course.dimension.nback.NBackActivity;

/**
 * Marks the face guide as shown and continues to the game.
 */
public final class NBackGuideAction extends k implements b1.t.b.a {
    public final NBackActivity componentActivity;

    @Override
    public Object a() {
        BaseEvaluationActivity base = this.componentActivity;
        // The flag is written before the game starts, through the view model's repository.
        base.getViewModel().repository.sharedPreferences.putBoolean("key_face_show_guide", true);
        this.componentActivity.startGame(false);
        return m.a;
    }

    public NBackGuideAction(NBackActivity componentActivity) {
        super(0);
        this.componentActivity = componentActivity;
    }
}
