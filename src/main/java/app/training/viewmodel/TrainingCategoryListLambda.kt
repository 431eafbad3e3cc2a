/*
 * Fetches the training category list from the view model's repository and passes it to k on
 * categories, running as a suspend function that takes a CoroutineScope.
 */
package app.training.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TrainingCategoryListLambda(
    private val viewModel: ErrorViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            try
            {
                viewModel.categories.k(viewModel.repository.getTrainingCategoryList())

            }
            catch (error: Exception)
            {
                // Only session-related failures act: a lost connection sends a session-changed
                // signal and an unauthorized response a reload request. k is not called on any
                // failure.
                when (error)
                {
                    is NoConnectionException ->
                    {
                        AppSignals.instance.notifySessionChanged()
                    }

                    is UnauthorizedException ->
                    {
                        AppSignals.instance.requestReload()
                    }

                    // other errors are ignored
                    else ->
                    {
                    }
                }
            }
    }
}
