/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1;

/** kotlin.Unit (a final class): its one value. */
public final class m {
    private m() {}
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
