/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps volume, repeat mode, play-when-ready, position and state; decodes nothing. A prepared item's length is what
 * the platform's MediaMetadataRetriever reports for its uri (unknown when it reports none); while it plays, its
 * position follows the clock, and at its end the player ends (or starts over in REPEAT_MODE_ONE).
 */
public class SimpleExoPlayer implements Player {
    private static final long TIME_UNSET = -9223372036854775807L;

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::reachEnd;
    private float volume = 1f;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    /** The clock time the position was last taken at while playing, or -1 when the position stands still. */
    private long playingSince = -1;
    private long duration = TIME_UNSET;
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

    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    public void setPlaybackParameters(PlaybackParameters playbackParameters) { this.playbackParameters = playbackParameters; }

    public PlaybackParameters getPlaybackParameters() { return playbackParameters; }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updateClock();
        notifyState();
    }

    public void setMediaSource(MediaSource mediaSource) { this.mediaSource = mediaSource; }

    public void prepare() {
        duration = mediaSource == null ? TIME_UNSET : lengthOf(mediaSource);
        state = mediaSource == null ? STATE_IDLE : STATE_READY;
        updateClock();
        notifyState();
    }

    public void seekTo(long positionMs) {
        position = positionMs;
        if (playingSince >= 0) playingSince = SystemClock.uptimeMillis();
        updateClock();
    }

    public long getCurrentPosition() {
        long now = playingSince < 0 ? position : position + SystemClock.uptimeMillis() - playingSince;
        return duration == TIME_UNSET ? now : Math.min(now, duration);
    }

    /** The item's length, or C.TIME_UNSET while it is unknown. */
    public long getDuration() { return duration; }

    public int getPlaybackState() { return state; }

    public void addAnalyticsListener(AnalyticsListener listener) { }

    public void addListener(EventListener listener) { listeners.add(listener); }

    public void removeListener(EventListener listener) { listeners.remove(listener); }

    public void release() {
        handler.removeCallbacks(end);
        listeners.clear();
        playingSince = -1;
        state = STATE_IDLE;
    }

    /** Starts or stops the position's clock as the player plays or stops, and schedules the item's end. */
    private void updateClock() {
        boolean playing = playWhenReady && state == STATE_READY;
        if (playing && playingSince < 0) {
            playingSince = SystemClock.uptimeMillis();
        } else if (!playing && playingSince >= 0) {
            position = getCurrentPosition();
            playingSince = -1;
        }
        handler.removeCallbacks(end);
        if (playing && duration != TIME_UNSET) handler.postDelayed(end, Math.max(0, duration - getCurrentPosition()));
    }

    private void reachEnd() {
        if (repeatMode == REPEAT_MODE_ONE) {
            seekTo(0);
            return;
        }
        position = duration;
        playingSince = -1;
        state = STATE_ENDED;
        notifyState();
    }

    private static long lengthOf(MediaSource source) {
        if (!(source instanceof ProgressiveMediaSource)) return TIME_UNSET;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(((ProgressiveMediaSource) source).mediaItem.uri.toString(), new HashMap<>());
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return length == null ? TIME_UNSET : Long.parseLong(length);
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // released already
            }
        }
    }

    private void notifyState() {
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
