/* Stand-in for RxAndroid (io.reactivex.rxjava2:rxandroid, not served): called members only, scheduling on the main looper. See README, stubs/. */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private AndroidSchedulers() {}

    /** A scheduler that runs its work on the main thread's looper. */
    public static Scheduler mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
