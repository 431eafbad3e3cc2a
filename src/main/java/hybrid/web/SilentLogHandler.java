/*
 * A callback whose a method discards the string it receives; a is its single shared instance.
 */
package hybrid.web;

public final class SilentLogHandler implements y0.i.a.a.e_2 {
    public static final SilentLogHandler a = new SilentLogHandler();

    @Override
    public final void a(String str) {
    }
}
