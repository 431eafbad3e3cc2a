/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package a1.b.h;

/** io.reactivex.disposables.Disposable. */
public interface b extends io.reactivex.disposables.Disposable {
}
