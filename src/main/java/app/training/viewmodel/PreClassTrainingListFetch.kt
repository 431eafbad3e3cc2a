/*
 * Runs as a coroutine body that loads the pre-class training list into the profile view model's
 * profiles and raises loading for the duration. Errors only become app signals and no message is
 * reported, unlike the category fetches.
 */
package app.training.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PreClassTrainingListFetch(private val viewModel: ProfileViewModel, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        try {
            viewModel.profiles.value = viewModel.repository.getPreClassTrainingList()
        } catch (e: Exception) {
            when (e) {
                is NoConnectionException -> AppSignals.instance.notifySessionChanged()
                is UnauthorizedException -> AppSignals.instance.requestReload()
            }
        } finally {
            // Runs on success, on any caught error and on cancellation, so loading never stays
            // true.
            viewModel.loading.value = false
        }
    }

}
