/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.l.a;

/** com.orhanobut.logger.AndroidLogAdapter: b(priority, tag) is its ProGuard name for isLoggable. */
public class a extends com.orhanobut.logger.AndroidLogAdapter {
    public a(com.orhanobut.logger.FormatStrategy formatStrategy) { super(formatStrategy); }

    public boolean b(int priority, String tag) { return super.isLoggable(priority, tag); }

    @Override
    public boolean isLoggable(int priority, String tag) { return b(priority, tag); }
}
