/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.l.a;

/** com.orhanobut.logger.LogStrategy: a(priority, tag, message) is its ProGuard name for log. */
public interface e_2 extends LogStrategy {
    void a(int priority, String tag, String message);

    @Override
    default void log(int priority, String tag, String message) { a(priority, tag, message); }
}
