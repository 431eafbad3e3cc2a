/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1;

/** kotlin.LazyThreadSafetyMode (an enum): the mode the app uses. */
public final class d {
    private d() {}

    public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;
}
