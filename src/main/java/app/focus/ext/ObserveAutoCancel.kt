package app.focus.ext

import androidx.lifecycle.LifecycleOwner
import app.common.lifecycle.bindLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Hands each item to [onSuccess] on the main thread until [owner] is destroyed, then cancels the subscription. */
fun <T> Observable<T>.observeAutoCancel(owner: LifecycleOwner, onSuccess: (T) -> Unit): Disposable =
    bindLifecycle(owner, onNext = onSuccess)
