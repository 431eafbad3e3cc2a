/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.n;

/** androidx.lifecycle.LifecycleOwnerKt. */
public final class v {
    private v() {}

    /** lifecycleScope */
    public static androidx.lifecycle.LifecycleCoroutineScope a(androidx.lifecycle.LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
