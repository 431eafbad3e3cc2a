/*
 * Player event listener that acts only on combined play-when-ready and playback-state events.
 * Every other callback is handed to the matching e1_2 static method with this listener and the
 * same arguments. In state 3 it shows or hides the player's paused group and switches the
 * controller's hide-on-touch setting. hideOnTouch and hideOnTouchSaved carry state between
 * successive events and must stay in step: when hideOnTouchSaved is true, hideOnTouch holds a
 * value still waiting to be restored.
 */
package app.audio;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.internal.Intrinsics;

import tech.velvivan.base.media.FocusExoVideoPlayer;
import tech.velvivan.jalrivia.full.R;

import y0.j.a.a.c1_2;
import y0.j.a.a.e1_2;
import y0.j.a.a.f1_2;
import y0.j.a.a.f2.p0;
import y0.j.a.a.h2.k;
import y0.j.a.a.k0;
import y0.j.a.a.r1;
import y0.j.a.a.t0_2;

public final class PlayerStateListener implements f1_2.a {
    public final FocusExoVideoPlayer player;
    /**
     * This holds the controller's hide-on-touch value saved at the first paused ready event since
     * playback last resumed. It is restored when playback resumes.
     */
    public boolean hideOnTouch;
    /**
     * Set once a pause has captured the hide-on-touch value, and cleared on resume so the next
     * pause captures again.
     */
    private boolean hideOnTouchSaved;

    public PlayerStateListener(FocusExoVideoPlayer player) {
        this.player = player;
        // Starting true means a resume that comes before any paused ready event turns
        // hide-on-touch on.
        hideOnTouch = true;
    }

    @Override
    public void onExperimentalOffloadSchedulingEnabledChanged(boolean enabled) {
        // Pass-through callback; each of the other non-ready callbacks below follows the same
        // pattern with its own e1_2 method.
        e1_2.a(this, enabled);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        e1_2.b(this, isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        e1_2.c(this, isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        e1_2.d(this, isLoading);
    }

    @Override
    public void onMediaItemTransition(t0_2 mediaItem, int reason) {
        e1_2.e(this, mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        e1_2.f(this, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(c1_2 parameters) {
        e1_2.g(this, parameters);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        e1_2.h(this, state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        e1_2.i(this, reason);
    }

    @Override
    public void onPlayerError(k0 error) {
        e1_2.j(this, error);
    }

    // In the ready state, hides the pause overlay while playing; while paused, shows it
    // and keeps the controller from hiding on touch.
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Any other state leaves the views, the controller setting and both fields untouched.
        if (state == 3) {
            if (playWhenReady) {
                // If group_paused is not found, the null check throws a NullPointerException.
                View view = (Group) player.findCachedView(R.id.group_paused);
                Intrinsics.checkNotNullExpressionValue(view, "group_paused");
                // 8 is View.GONE, so the paused group takes no layout space while playing.
                view.setVisibility(8);
                // Example: hide-on-touch starts true; a pause saves true and writes false; this
                // resume writes true back.
                player.setControllerHideOnTouch(hideOnTouch);
                hideOnTouchSaved = false;
            } else {
                // Without the pause button option, the group keeps its current visibility.
                if (player.getShowPauseButton()) {
                    View view = (Group) player.findCachedView(R.id.group_paused);
                    Intrinsics.checkNotNullExpressionValue(view, "group_paused");
                    view.setVisibility(0);
                }
                // The value is saved even when no pause button is shown. Only the first paused
                // ready event in a row saves it, because later ones would read the cleared value.
                if (!hideOnTouchSaved) {
                    // Example: two paused ready events in a row with hide-on-touch true. The first
                    // saves true and then writes false. The second skips this block, so true is
                    // kept rather than the false it would now read.
                    hideOnTouch = player.getControllerHideOnTouch();
                    hideOnTouchSaved = true;
                }
                // Unlike the save above, this runs on every paused ready event.
                player.setControllerHideOnTouch(false);
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        e1_2.l(this, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        e1_2.m(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        e1_2.n(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        e1_2.o(this, enabled);
    }

    @Override
    public void onTimelineChanged(r1 timeline, int reason) {
        e1_2.p(this, timeline, reason);
    }

    @Override
    public void onTimelineChanged(r1 timeline, Object manifest, int reason) {
        e1_2.q(this, timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(p0 trackGroups, k trackSelections) {
        e1_2.r(this, trackGroups, trackSelections);
    }
}
