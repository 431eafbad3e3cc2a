/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.l.a;

/** com.orhanobut.logger.LogStrategy, under its real simple name. */
public interface LogStrategy extends com.orhanobut.logger.LogStrategy {
}
