/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a;

import com.google.android.exoplayer2.Player;
import y0.j.a.a.f2.p0;
import y0.j.a.a.h2.k;

/** com.google.android.exoplayer2.Player; a is its EventListener, with the events whose types go by ProGuard names. */
public interface f1_2 extends Player {
    /** getDuration */
    long A();

    /** getCurrentPosition */
    long J();

    interface a extends Player.EventListener {
        default void onMediaItemTransition(t0_2 mediaItem, int reason) {}
        default void onPlaybackParametersChanged(c1_2 playbackParameters) {}
        default void onPlayerError(k0 error) {}
        default void onTimelineChanged(r1 timeline, int reason) {}
        default void onTimelineChanged(r1 timeline, Object manifest, int reason) {}
        default void onTracksChanged(p0 trackGroups, k trackSelections) {}
    }
}
