/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void addListener(EventListener listener);

    /** Each event does nothing unless a listener overrides it; the stand-in player reports only state changes. */
    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onExperimentalOffloadSchedulingEnabledChanged(boolean enabled) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onLoadingChanged(boolean isLoading) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onPlaybackStateChanged(int state) {}
        default void onPlaybackSuppressionReasonChanged(int reason) {}
        default void onPlayerError(ExoPlaybackException error) {}
        default void onPositionDiscontinuity(int reason) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onSeekProcessed() {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
    }
}
