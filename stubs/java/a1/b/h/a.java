/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package a1.b.h;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** io.reactivex.disposables.CompositeDisposable (a final class): c(d) is add, d() is dispose. */
public final class a implements Disposable {
    private final CompositeDisposable composite = new CompositeDisposable();

    public boolean c(Disposable disposable) { return composite.add(disposable); }

    public void d() { composite.dispose(); }

    @Override public void dispose() { composite.dispose(); }

    @Override public boolean isDisposed() { return composite.isDisposed(); }
}
