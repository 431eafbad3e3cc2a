/*
 * Full-screen video page: onCreate reads a title, a resize mode and a URI from the launching
 * intent, configures the FocusExoVideoPlayer found in the layout and starts playback. The
 * back-button and finish callbacks are handed to the player as BackOrExitAction instances that
 * call back into this activity. The player is released in finish(), or in onDestroy() when the
 * activity is destroyed without finishing. The Player.EventListener methods add nothing beyond the
 * interface defaults.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseActivity;
import app.base.ViewUtilsKt;

import java.util.HashMap;

import tech.velvivan.base.media.FocusExoVideoPlayer;
import tech.velvivan.jalrivia.full.R;

import unnamed.NoOpAction;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * 通用播放页面
 */
@Route(path = "/preference/video")
public final class CommonVideoActivity extends BaseActivity implements Player.EventListener {

    /**
     * Maps a view id to the view found for it, filled lazily by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Set at the end of onCreate; finish() and onDestroy() both use it to release the player.
     */
    public FocusExoVideoPlayer player;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preference_activity_common_video);

        hideNorvoTor();

        FocusExoVideoPlayer player;
        // Looked up through the view cache, so later lookups of the same id skip findViewById.
        player = (FocusExoVideoPlayer)findCachedView(R.id.video_payer);

        String videoTitle = getIntent().getStringExtra("EXTRA_VIDEO_TITLE");
        // A missing title extra becomes an empty title rather than null.
        if (videoTitle == null) { videoTitle = ""; }
        player.setTitle(videoTitle);

        // Defaults to 0 when the intent carries no resize mode.
        int videoResizeMode = getIntent().getIntExtra("EXTRA_VIDEO_RESIZE_MODE", 0);
        player.setResizeMode(videoResizeMode);

        // Index 0: the player's back button runs onBackPressed on this activity.
        player.setOnBackBtnClickListener(new BackOrExitAction(0, this));

        // Only the fourth callback acts on the activity, finishing it after its transition; the
        // first three are the NoOpAction values.
        player.setPlaybackCallbacks(NoOpAction.FIRST, NoOpAction.SECOND, NoOpAction.THIRD,
            new BackOrExitAction(1, this));

        Uri videoUri = Uri.parse(getIntent().getStringExtra("EXTRA_VIDEO_URI"));
        ViewUtilsKt.startVideo(player, videoUri, true, false, true, 0L);

        this.player = player;
    }

    @Override public void finish() {
        // Releases the player before super.finish(), so playback stops as soon as the activity
        // begins to finish.
        player.releasePlayer();

        super.finish();
    }

    @Override public void onDestroy() {
        // A destroy without finish(), as on a rotation, releases the player here.
        if (!isFinishing()) { player.releasePlayer(); }
        super.onDestroy();
    }

    /**
     * Returns the view for an id, calling findViewById only on the first request; a null result is
     * stored too, and since get also returns null for it, such an id is searched again on every
     * call.
     */
    public View findCachedView(final int param) {
        if (viewCache == null) {viewCache = new HashMap();}
        Object localView = viewCache.get(param);
        if (localView == null) {
            localView = this.findViewById(param);
            viewCache.put(param, localView);
        }
        return (View)localView;
    }

    // region Player.EventListener

    @Override public void onExperimentalOffloadSchedulingEnabledChanged(final boolean enabled) {
        // Every callback in this region only forwards to the interface's default method.
        Player.EventListener.super.onExperimentalOffloadSchedulingEnabledChanged(enabled);
    }

    @Override public void onIsLoadingChanged(final boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override public void onIsPlayingChanged(final boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override public void onLoadingChanged(final boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override public void onMediaItemTransition(final MediaItem mediaItem, final int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override public void onPlaybackStateChanged(final int state) {
        Player.EventListener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(final int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override public void onPlayerError(final ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override public void onPositionDiscontinuity(final int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override public void onRepeatModeChanged(final int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override public void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override public void onTimelineChanged(final Timeline timeline, final int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final Object manifest,
        final int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    // endregion

}
