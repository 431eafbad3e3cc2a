/*
 * Credits five coins each time the coin animation starts and refreshes the dialog's added-coin and
 * message labels; end, repeat and cancel do nothing beyond the argument checks.
 */
package app.liveclass.piechart;

import android.animation.Animator;

import androidx.appcompat.widget.AppCompatTextView;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.ui.widgets.SlideTextView;

public final class CoinRewardAnimatorListener implements Animator.AnimatorListener {
    public final CoinRewardDialog dialog;

    public CoinRewardAnimatorListener(CoinRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.f(animator, "animator");
        // Both counters grow together: starting from a total of 10, two taps give added 10 and
        // total 20, and the labels then show 10 and the formatted 20.
        this.dialog.addedCoins += 5;
        this.dialog.totalCoins += 5;
        SlideTextView tv_add_coin = this.dialog.findViewById(R.id.tv_add_coin);
        Intrinsics.d(tv_add_coin, "tv_add_coin");
        tv_add_coin.setText(String.valueOf(this.dialog.addedCoins));
        AppCompatTextView tv_coin_message = this.dialog.findViewById(R.id.tv_coin_message);
        Intrinsics.d(tv_coin_message, "tv_coin_message");
        tv_coin_message.setText(this.dialog.getContext().getString(R.string.liveclass_reward_with_format, this.dialog.totalCoins));
    }
}
