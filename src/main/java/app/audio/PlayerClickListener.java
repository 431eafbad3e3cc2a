/*
 * Click listener that forwards every click to the stored player's handleClick, whichever view
 * reported it.
 */
package app.audio;

import android.view.View;

import tech.velvivan.base.media.FocusExoVideoPlayer;

public final class PlayerClickListener implements View.OnClickListener {
    public final FocusExoVideoPlayer player;

    public PlayerClickListener(FocusExoVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        player.handleClick();
    }
}
