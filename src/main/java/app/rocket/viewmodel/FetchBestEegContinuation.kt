package app.rocket.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The view model's best-EEG fetch as a coroutine block (RocketGameActivity launches it from Java, completion null). */
class FetchBestEegContinuation(private val viewModel: FocusViewModel, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchBestEeg()
}
