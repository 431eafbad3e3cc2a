/*
 * Asks the repository for a newer version and publishes the mapped result to the view model's
 * loadState. Every Exception is caught, so a failure never leaves the call. The two-argument
 * invoke lets the object be started as a coroutine block from a scope, running the same suspend
 * invoke under the given completion.
 */
package app.feedback

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.di3.toVersionModel
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException

class CheckNewVersionTask(private val viewModel: RepositoryViewModel, completion: Continuation<*>? = null) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    /** [invoke] in the form Java launches it: a coroutine block, given its completion. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)


    suspend operator fun invoke() {
        try {
            val result = viewModel.repository.checkNewVersion("class")
            // Set only on success; after a failure loadState keeps whatever it held before.
            viewModel.loadState.value = result.toVersionModel()
        } catch (ex: Exception) {
            when (ex) {
                is NoConnectionException -> {
                    AppSignals.instance.notifySessionChanged()
                    viewModel.queries.e(ex.message ?: "")
                }
                is UnauthorizedException -> AppSignals.instance.requestReload()
                else -> viewModel.queries.e(ex.message ?: "")
            }
        }
    }
}
