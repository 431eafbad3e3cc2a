/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.c;

/** kotlin.jvm.internal.DefaultConstructorMarker: a marker type, only ever passed as null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
