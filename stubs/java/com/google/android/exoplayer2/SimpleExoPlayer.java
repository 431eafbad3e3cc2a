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
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps volume, repeat mode, play-when-ready, position and state; decodes nothing. A prepared item's length is what
 * the platform's MediaMetadataRetriever reports for its uri, else what the file's own header gives (an MP4's
 * moov/mvhd, read from the uri as the player's data source reads it), else unknown; while it plays, its position
 * follows the clock, and at its end the player ends (or starts over in REPEAT_MODE_ONE).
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
        String uri = ((ProgressiveMediaSource) source).mediaItem.uri.toString();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(uri, new HashMap<>());
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return length == null ? headerLength(uri) : Long.parseLong(length);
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

    /** The length an MP4 file's header at URI (a URL, or a file's path) gives, or TIME_UNSET. */
    private static long headerLength(String uri) {
        try (InputStream in = uri.matches("[a-z]+:.*") ? new URL(uri).openStream() : new FileInputStream(uri)) {
            ByteBuffer b = ByteBuffer.wrap(in.readNBytes(1 << 16));
            return mvhdLength(b, b.limit());
        } catch (IOException | RuntimeException e) {
            return TIME_UNSET;
        }
    }

    /** Looks through the boxes up to END for moov's mvhd: its duration in milliseconds, or TIME_UNSET. */
    private static long mvhdLength(ByteBuffer b, int end) {
        while (b.position() + 8 <= end) {
            int start = b.position();
            long size = b.getInt() & 0xffffffffL;
            String type = new String(new byte[] {b.get(), b.get(), b.get(), b.get()}, StandardCharsets.US_ASCII);
            if (size < 8 || start + size > end) return TIME_UNSET;
            if (type.equals("moov")) return mvhdLength(b, (int) (start + size));
            if (type.equals("mvhd")) {
                boolean wide = b.get() == 1;
                b.position(b.position() + 3 + (wide ? 16 : 8));
                long timescale = b.getInt() & 0xffffffffL, duration = wide ? b.getLong() : b.getInt() & 0xffffffffL;
                return timescale == 0 ? TIME_UNSET : duration * 1000 / timescale;
            }
            b.position((int) (start + size));
        }
        return TIME_UNSET;
    }

    private void notifyState() {
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
