/*
 * When run, slides the clock view down from one full height above its laid-out position to that
 * position, over 1000 ms at constant speed.
 */
package app.lanriria.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class ClockSlideRunnable implements Runnable {
    public final LanriRiaGameActivity activity;

    public ClockSlideRunnable(LanriRiaGameActivity activity) {
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // The height is read at run time. With a height of 120 the clock moves from -120 to 0. If
        // the view is not yet laid out, the height is 0 and nothing visibly moves.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(((ConstraintLayout)this.activity._$_findCachedViewById(R.id.clock)), View.TRANSLATION_Y, new float[]{((float)(-1)) * ((float)((ConstraintLayout)this.activity._$_findCachedViewById(R.id.clock)).getHeight()), 0f});
        // A repeat count of 0 plays the slide once.
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(1000L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }
}
