/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a;

import android.content.Context;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import y0.j.a.a.f2.c0;

/** com.google.android.exoplayer2.SimpleExoPlayer under its ProGuard member names; b is its Builder. */
public class p1 extends SimpleExoPlayer implements f1_2 {
    /** The analytics collector. */
    public final y0.j.a.a.u1.a l = new y0.j.a.a.u1.a();
    /** The volume. */
    public float B;
    /** The inner player, whose E removes a listener. */
    public final Inner c_3 = new Inner();

    public p1(b builder) {
        B = getVolume();
    }

    public static final class b {
        public final Context context;
        public boolean l;
        public h0 f;
        public y0.j.a.a.f2.r e;
        /** Set once build was called. */
        public boolean o;

        public b(Context context, j0 renderersFactory, y0.j.a.a.a2.f extractorsFactory) { this.context = context; }
    }

    public final class Inner {
        public void E(Player.EventListener listener) { removeListener(listener); }
    }

    /** getContentPosition */
    public long i() { return getCurrentPosition(); }

    /** getContentDuration */
    public long a() { return getDuration(); }

    /** getDuration */
    public long A() { return getDuration(); }

    /** getCurrentPosition */
    public long J() { return getCurrentPosition(); }

    /** getCurrentWindowIndex: the stand-in plays one item. */
    public int G() { return 0; }

    /** setMediaSource */
    public void W(c0 mediaSource) { setMediaSource((MediaSource) mediaSource); }

    /** prepare */
    public void d() { prepare(); }

    /** seekTo(windowIndex, positionMs) */
    public void k(int windowIndex, long positionMs) { seekTo(positionMs); }

    /** setPlayWhenReady */
    public void f(boolean playWhenReady) { setPlayWhenReady(playWhenReady); }

    /** addListener */
    public void v(Player.EventListener listener) { addListener(listener); }

    /** setVolume */
    public void c0(float volume) {
        setVolume(volume);
        B = getVolume();
    }

    /** release */
    public void S() { release(); }
}
