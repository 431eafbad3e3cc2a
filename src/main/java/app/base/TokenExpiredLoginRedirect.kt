package app.base

import android.content.Intent
import app.data.DataStore
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Waits for the session sync, then opens the login screen in a fresh task
class TokenExpiredLoginRedirect() : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches it in: as a coroutine block, given its completion. */
    constructor(completion: Continuation<*>?) : this()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        // When lessonCache is null, the sync is skipped and login opens immediately.
        DataStore.lessonCache?.logout()
        ARouter.getInstance()
            .build("/user/login")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
