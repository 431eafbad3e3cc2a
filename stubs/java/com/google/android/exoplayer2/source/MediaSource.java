/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2.source;

/** y0.j.a.a.f2.c0 is its ProGuard name. */
public interface MediaSource extends y0.j.a.a.f2.c0 {
}
