/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2;

public class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;

    public PlaybackParameters() { this(1f); }

    public PlaybackParameters(float speed) { this.speed = speed; }
}
