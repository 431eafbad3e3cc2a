/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a;

import y0.j.a.a.f2.p0;
import y0.j.a.a.h2.k;

/** The default bodies of Player.EventListener's events (each does nothing), as a listener that overrides an event calls them. */
public final class e1_2 {
    private e1_2() {}

    public static void a(f1_2.a listener, boolean enabled) {}
    public static void b(f1_2.a listener, boolean isLoading) {}
    public static void c(f1_2.a listener, boolean isPlaying) {}
    public static void d(f1_2.a listener, boolean isLoading) {}
    public static void e(f1_2.a listener, t0_2 mediaItem, int reason) {}
    public static void f(f1_2.a listener, boolean playWhenReady, int reason) {}
    public static void g(f1_2.a listener, c1_2 playbackParameters) {}
    public static void h(f1_2.a listener, int state) {}
    public static void i(f1_2.a listener, int reason) {}
    public static void j(f1_2.a listener, k0 error) {}
    public static void l(f1_2.a listener, int reason) {}
    public static void m(f1_2.a listener, int repeatMode) {}
    public static void n(f1_2.a listener) {}
    public static void o(f1_2.a listener, boolean enabled) {}
    public static void p(f1_2.a listener, r1 timeline, int reason) {}
    public static void q(f1_2.a listener, r1 timeline, Object manifest, int reason) {}
    public static void r(f1_2.a listener, p0 trackGroups, k trackSelections) {}
}
