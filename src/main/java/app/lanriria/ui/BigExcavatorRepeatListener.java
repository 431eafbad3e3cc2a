/*
 * On each repeat of the big excavator animation, if the activity's isActive flag is set, clears it
 * and narrows the Lottie view's playback to frames 230 through 291.
 */
package app.lanriria.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class BigExcavatorRepeatListener extends AnimatorListenerAdapter {
    public final LanriRiaGameActivity activity;

    public BigExcavatorRepeatListener(LanriRiaGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if(this.activity.isActive) {
            // The flag is cleared before the range is set, so the range is set once each time
            // isActive becomes true. Later repeats do nothing.
            this.activity.isActive = false;
            ((LottieAnimationView)this.activity._$_findCachedViewById(R.id.big_excavator)).setMinFrame(230);
            ((LottieAnimationView)this.activity._$_findCachedViewById(R.id.big_excavator)).setMaxFrame(291);
        }
    }
}
