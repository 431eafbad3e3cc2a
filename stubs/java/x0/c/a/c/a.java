/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.c.a.c;

/** androidx.arch.core.util.Function; a(i) is its ProGuard name for apply(i). */
public interface a<I, O> extends androidx.arch.core.util.Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) { return a(input); }
}
