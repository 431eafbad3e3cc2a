/*
 * Handles clicks for the coin reward dialog's three controls, chosen by the index given at
 * construction: 0 plays the coin pop-in animation, 1 reports the added coins to the confirm
 * callback and closes the dialog, and 2 cancels it. The dialog is stored as Object and cast on
 * each click, so it must be a CoinRewardDialog.
 */
package app.liveclass.piechart;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.di.module.TeachingMappers;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.full.R;

public final class CoinDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        CoinRewardDialog dialog; AppCompatImageView iv_coin; Animator coinAnimator; switch (this.index) {
            case 0:
                dialog = (CoinRewardDialog) this.dialog;
                iv_coin = dialog.findViewById(R.id.iv_coin);
                Intrinsics.d(iv_coin, "iv_coin");
                // A new animator is made on every tap, and each start credits coins, so repeated
                // taps keep adding even while an earlier animation is still running.
                coinAnimator = TeachingMappers.coinScaleAnimator(iv_coin);
                coinAnimator.addListener(new CoinRewardAnimatorListener(dialog));
                coinAnimator.start();
                break;
            case 1:
                CoinRewardDialog rewardDialog = (CoinRewardDialog) this.dialog;
                // The callback gets the coins added while this dialog was open, not the running
                // total, and runs before dismiss.
                rewardDialog.onConfirmClick.invoke(rewardDialog.addedCoins);
                ((CoinRewardDialog) this.dialog).dismiss();
                break;
            case 2:
                ((CoinRewardDialog) this.dialog).cancel();
                break;
            default:
                throw null;
        }
    }

    public CoinDialogClickListener(int index, Object dialog) {
        this.index = index;
        this.dialog = dialog;
    }
}
