/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.l.a;

/** com.orhanobut.logger.FormatStrategy, under its real simple name. */
public interface FormatStrategy extends c {
}
