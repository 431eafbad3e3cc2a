/*
 * Registers one disposable with each of the given a1.b.h.a containers by calling c on each in
 * argument order; an empty array makes no calls.
 */
package app.rx;

import a1.b.h.b;

import b1.t.c.j;

public final class DisposableUtilsKt {
    public static final void addAllTo(io.reactivex.disposables.Disposable disposable, a1.b.h.a... compositeDisposables) {
        j.f(disposable, "receiver$0");
        j.f(compositeDisposables, "compositeDisposables");
        for (a1.b.h.a compositeDisposable : compositeDisposables) {
            compositeDisposable.c(disposable);
        }
    }
}
