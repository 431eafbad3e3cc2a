package app.common.lifecycle

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Delivers each item to [onNext] and [onAny] on the main thread while [owner] lives; the
 * subscription ends when the owner is destroyed.
 */
fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner, onNext: ((T) -> Any?)? = null, onAny: ((T) -> Any?)? = null): Disposable {
    val main = Handler(Looper.getMainLooper())
    val disposable = subscribe({ item ->
        main.post {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                onNext?.invoke(item)
                onAny?.invoke(item)
            }
        }
    }, { error -> Log.w("bindLifecycle", "Bound observable failed", error) })
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
    })
    return disposable
}
