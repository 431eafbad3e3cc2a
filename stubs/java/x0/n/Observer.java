/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.n;

/** androidx.lifecycle.Observer under its half-restored name: a(t) is onChanged (see f0). */
public interface Observer<T> extends f0<T> {
}
