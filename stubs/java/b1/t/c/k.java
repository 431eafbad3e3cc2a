/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.t.c;

/**
 * kotlin.jvm.internal.Lambda: the base of the app's function classes, with their arity. It does not
 * implement kotlin.Function itself, so that Java subclasses may declare their function type
 * with its own type arguments.
 */
public abstract class k implements java.io.Serializable {
    private final int arity;

    public k(int arity) { this.arity = arity; }

    public int getArity() { return arity; }
}
