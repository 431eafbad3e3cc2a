/*
 * Wraps one of two CommonVideoActivity actions as a no-argument function, so the video player can
 * call back into the activity; the index picks the action, and the activity is cast on each call.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import b1.Unit;
import b1.t.b.Function0;
import b1.t.c.Lambda;

public final class BackOrExitAction extends Lambda implements Function0 {

    // 0: back pressed, 1: finish after transition
    public final int index;

    public final Object activity;

    @Override public final Object invoke() {
        switch (index) {
        case 0:
            ((CommonVideoActivity)activity).onBackPressed();
            return Unit.INSTANCE;
        case 1:
            ((CommonVideoActivity)activity).finishAfterTransition();
            return Unit.INSTANCE;
        // Any index other than 0 or 1 ends in a NullPointerException.
        default: throw null;
        }
    }

    public BackOrExitAction(final int index, final Object activity) {
        super(0);
        this.index = index;
        this.activity = activity;
    }
}
