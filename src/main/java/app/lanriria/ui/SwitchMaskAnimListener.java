/*
 * When the switch mask animation ends, hides the mask, resets the shared state to 0 and, if
 * training has started, plays the tool animation.
 */
package app.lanriria.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

import com.airbnb.lottie.LottieAnimationView;

import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity;
import tech.velvivan.jalrivia.full.R;

public final class SwitchMaskAnimListener extends AnimatorListenerAdapter {
    public final LanriRiaGameActivity activity;
    public final Ref.IntRef state;

    public SwitchMaskAnimListener(LanriRiaGameActivity activity, Ref.IntRef state) {
        super();
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ImageView switchMask = (LottieAnimationView)this.activity._$_findCachedViewById(R.id.switch_mask);
        // 4 is View.INVISIBLE, so the mask keeps its layout space while hidden.
        switchMask.setVisibility(4);
        // state is an IntRef held by whoever created this listener, so they see the reset.
        this.state.element = 0;
        // If training has not started, the tool animation is left as it is.
        if(this.activity.isTrainingStarted()) {
            ((LottieAnimationView)this.activity._$_findCachedViewById(R.id.tool_view)).playAnimation();
        }
    }
}
