/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2;

import android.content.Context;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps volume, repeat mode, play-when-ready, position and state; decodes nothing, so a prepared item stays at its start. */
public class SimpleExoPlayer implements Player {
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private float volume = 1f;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private MediaSource mediaSource;

    public static final class Builder {
        private final Context context;

        public Builder(Context context) { this.context = context; }

        public SimpleExoPlayer build() { return new SimpleExoPlayer(); }
    }

    public float getVolume() { return volume; }

    public void setVolume(float volume) { this.volume = Math.max(0f, Math.min(1f, volume)); }

    public int getRepeatMode() { return repeatMode; }

    public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public void setMediaSource(MediaSource mediaSource) { this.mediaSource = mediaSource; }

    public void prepare() {
        state = mediaSource == null ? STATE_IDLE : STATE_READY;
        notifyState();
    }

    public void seekTo(long positionMs) { position = positionMs; }

    public long getCurrentPosition() { return position; }

    /** Unknown until a renderer reads the media: C.TIME_UNSET. */
    public long getDuration() { return -9223372036854775807L; }

    public int getPlaybackState() { return state; }

    public void addAnalyticsListener(AnalyticsListener listener) { }

    public void addListener(EventListener listener) { listeners.add(listener); }

    public void removeListener(EventListener listener) { listeners.remove(listener); }

    public void release() {
        listeners.clear();
        state = STATE_IDLE;
    }

    private void notifyState() {
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
