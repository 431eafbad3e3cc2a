/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2.upstream;

/** Reads media over HTTP with the given user agent. */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) { this.userAgent = userAgent; }
}
