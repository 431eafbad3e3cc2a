package app.preference.fragment

import app.data.DataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The settings' log-out: ends the session on the server and in the app (a coroutine block, given its completion). */
class FragmentOnViewCreatedCoroutine(completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { DataStore.lessonCache?.logout() ?: Unit }.startCoroutineUninterceptedOrReturn(completion)
}
