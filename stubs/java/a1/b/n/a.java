/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package a1.b.n;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** io.reactivex.subjects.PublishSubject (a final class, made by create()); e(value) is its ProGuard name for onNext. */
public final class a<T> extends Subject<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void e(T value) { subject.onNext(value); }

    @Override protected void subscribeActual(Observer<? super T> observer) { subject.subscribe(observer); }

    @Override public void onSubscribe(Disposable d) { subject.onSubscribe(d); }

    @Override public void onNext(T t) { subject.onNext(t); }

    @Override public void onError(Throwable e) { subject.onError(e); }

    @Override public void onComplete() { subject.onComplete(); }

    @Override public boolean hasObservers() { return subject.hasObservers(); }

    @Override public boolean hasThrowable() { return subject.hasThrowable(); }

    @Override public boolean hasComplete() { return subject.hasComplete(); }

    @Override public Throwable getThrowable() { return subject.getThrowable(); }
}
