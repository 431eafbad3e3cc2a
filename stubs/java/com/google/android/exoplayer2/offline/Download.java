/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2.offline;

/** One download and how far it got. */
public final class Download {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;

    public final DownloadRequest request;
    public final int state;
    public final long bytesDownloaded;

    public Download(DownloadRequest request, int state, long bytesDownloaded) {
        this.request = request;
        this.state = state;
        this.bytesDownloaded = bytesDownloaded;
    }

    public boolean isTerminalState() { return state == STATE_COMPLETED || state == STATE_FAILED; }
}
