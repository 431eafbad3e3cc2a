/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2.offline;

public interface DownloadIndex {
    /** The downloads in any of the states (all of them when none is given). */
    DownloadCursor getDownloads(int... states);
}
