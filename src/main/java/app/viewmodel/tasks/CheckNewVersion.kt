package app.viewmodel.tasks

import app.data.DataStore
import y0.l.a.g
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class CheckNewVersion() : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form MenuDismissListener launches it in, given its completion. */
    constructor(completion: Continuation<*>?) : this()

    /** The form the view model launches it in: as a coroutine block, given its completion. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        try {
            // Skipped when answerCache is null; exceptions never reach the caller.
            DataStore.answerCache?.saveRecord("class")
        } catch (e: Exception) {
            g.c(e, "checkNewVersion")
        }

    }
}
