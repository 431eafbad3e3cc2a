/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1;

/** kotlin.Unit (a final class): its one value, under its ProGuard name and its real one. */
public final class Unit {
    private Unit() {}
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
