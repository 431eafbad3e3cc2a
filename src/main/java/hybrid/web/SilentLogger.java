/*
 * A stateless callback that ignores its string; BaseHybridGameActivity.endGame passes the shared
 * instance a.
 */
package hybrid.web;

public final class SilentLogger implements y0.i.a.a.e_2 {
    public static final SilentLogger a = new SilentLogger();

    @Override
    public final void a(String str) {
    }
}
