/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package a1.b.k.e.c;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/** io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged; d(consumer) is subscribe. */
public final class b<T, K> {
    private final Observable<T> distinct;

    public b(ObservableSource<T> source, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparer) {
        this.distinct = Observable.wrap(source).distinctUntilChanged((first, second) -> comparer.test(keySelector.apply(first), keySelector.apply(second)));
    }

    public a1.b.h.b d(Consumer<? super T> onNext) {
        Disposable disposable = distinct.subscribe(onNext);
        return new a1.b.h.b() {
            @Override public void dispose() { disposable.dispose(); }

            @Override public boolean isDisposed() { return disposable.isDisposed(); }
        };
    }
}
